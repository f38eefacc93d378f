package strings;

/**
 * Builds downloaded files' names.
 */
public final class FileNames {
    private FileNames() {
    }

    /** A builder that starts with the given text, for appending the rest of a name. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
