/*
 * Lazily produces one value from a factory, then returns that value to every later caller.
 */
package integrity;

// Computes the delegate's value once and caches it (double-checked locking).
public final class SingletonProvider implements IndexedFunction {

    /**
     * Sentinel meaning no value has been produced yet; a factory that returns null still counts as
     * having produced a value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile IndexedFunction delegate;

    public volatile Object instance;

    public SingletonProvider(ValueFactory factory) {
        this.instance = UNINITIALIZED;
        this.delegate = factory;
    }

    @Override
    public final Object provide() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.delegate.provide();
                    // The delegate may call provide on this same object, and the lock is
                    // reentrant, so that inner call can already have stored a value; the same
                    // reference is accepted, a different one is an error.
                    Object current = this.instance;
                    if (current == uninitialized || current == result) {
                        this.instance = result;
                        // Dropping the delegate lets the factory be garbage-collected once the
                        // value is cached.
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return result;
    }
}
