package util;

/*
 * A lazy initializer for a variable.
 */
public interface Lazy<T> {
    /**
     * Returns the held value; both implementations compute it on first access.
     */
    T getValue();
}
