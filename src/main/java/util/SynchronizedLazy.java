/*
 * Computes a value on the first getValue call and returns the cached value afterwards, running the
 * initializer once even when several threads ask at the same time. A sentinel marks the unset
 * state, so null can be cached as a real value.
 */
package util;

import kotlin.UNINITIALIZED_VALUE;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

/*
 * Implementation of a lazy initializer for a variable, using synchronization under the hood.
 */
public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public volatile Object value;
    public Function0<? extends T> initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.initializer = initializer;
        // The lock is this object, so outside code that synchronizes on the instance also blocks
        // initialization.
        this.lock = this;
    }

    @Override
    public final T getValue() {
        T result;
        // Fast path: the volatile read sees an already published value without taking the lock.
        Object value = this.value;
        if (value != (Object) UNINITIALIZED_VALUE.INSTANCE)
            return (T) value;

        value = this.lock;
        synchronized (value) {
            result = (T) this.value;
            // Rechecked under the lock because another thread may have finished initializing while
            // this one waited.
            if ((Object) result == UNINITIALIZED_VALUE.INSTANCE) {
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                result = initializer.invoke();
                this.value = result;
                // Releasing the initializer after success lets whatever it captured be collected.
                // If invoke throws, value stays unset and the next call runs the initializer
                // again.
                this.initializer = null;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        // Reports the uninitialized state without triggering initialization.
        String value = (this.value != (Object) UNINITIALIZED_VALUE.INSTANCE) ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        return value;
    }
}
