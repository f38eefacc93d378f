package androidx.lifecycle;

/**
 * Creates instances of {@link p0_2}.
 */
public interface r0_2 {

    /**
     * Creates a new instance of the given {@code Class}.
     *
     * @param modelClass a {@code Class} whose instance is requested
     * @return a newly created instance of {@code modelClass}.
     */
    public p0_2 n(Class modelClass);

    /**
     * Creates a new instance of the given {@code Class}.
     *
     * @param modelClass a {@code Class} whose instance is requested
     * @param extras     additional information for this creation request
     * @return a newly created instance of {@code modelClass}.
     */
    public p0_2 g(Class modelClass, j1.e_2 extras);
}
