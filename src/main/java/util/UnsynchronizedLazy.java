/*
 * Caches the result of its initializer on the first getValue call, using a sentinel so null can be
 * cached. Unlike SynchronizedLazy, it uses no lock or volatile field.
 */
package util;

import kotlin.UNINITIALIZED_VALUE;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;


/*
 * Lazy value that is initialized on first access, without any synchronization.
 */

public final class UnsynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Object value;
    public Function0<? extends T> initializer;

    public UnsynchronizedLazy(Function0 initializer) {
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.initializer = (Function0<? extends T>) initializer;
    }

    @Override
    public final T getValue() {
        Object value;
        value = this.value;
        if (value != (Object) UNINITIALIZED_VALUE.INSTANCE)
            return (T) value;

        Function0 initializer = this.initializer;
        Intrinsics.checkNotNull(initializer);
        // If the initializer throws, value stays unset and the initializer is kept, so a later
        // call tries again; after success the initializer is released.
        value = initializer.invoke();
        this.value = value;
        this.initializer = null;
        return (T) value;
    }

    @Override
    public final String toString() {
        // Reports the uninitialized state without running the initializer.
        String value = this.value != (Object) UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        return value;
    }
}
