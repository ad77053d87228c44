/*
 * Wraps a value that is handed out once: the first take returns it and marks it consumed, and
 * later calls return null.
 */
package jallanor.fldr.data;

public final class Event<T> {
    public final T value;
    public boolean consumed;

    public Event(T value) {
        this.value = value;
    }

    public final T take() {
        T value;
        if (this.consumed)
            value = null;
        else {
            this.consumed = true;
            value = this.value;
        }
        return value;
    }
}
