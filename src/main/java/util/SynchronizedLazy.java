package util;

import misc.UninitializedValue;

import jvm.Preconditions;

import functional.NullaryFunction;

import java.io.Serializable;

/*
 * Implementation of a lazy initializer for a variable, using synchronization under the hood.
 */
public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public volatile Object value;
    public NullaryFunction<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(NullaryFunction initializer) {
        this.value = UninitializedValue.UNINITIALIZED;
        this.initializer = initializer;
        // Locks on itself, so outside code that synchronizes on this instance contends with
        // initialization.
        this.lock = this;
    }

    @Override
    public final T getValue() {
        T result;
        Object value = this.value;
        // Fast path reads the volatile field without locking. Once set, value never returns to
        // UNINITIALIZED.
        if (value != (Object) UninitializedValue.UNINITIALIZED)
            return (T) value;

        value = this.lock;
        synchronized (value) {
            // Re-checks under the lock because another thread may have initialized the value after
            // the first check.
            result = (T) this.value;
            if ((Object) result == UninitializedValue.UNINITIALIZED) {
                NullaryFunction<? extends T> initializer = this.initializer;
                Preconditions.checkNotNull(initializer);
                result = initializer.invoke();
                this.value = result;
                // Dropped only after a successful invoke. If the initializer throws, value stays
                // UNINITIALIZED and the next call retries.
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        // Never triggers initialization; it reports the pending state instead.
        String value = (this.value != (Object) UninitializedValue.UNINITIALIZED) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        return value;
    }
}
