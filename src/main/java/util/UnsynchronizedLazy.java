package util;

import misc.UninitializedValue;

import jvm.Preconditions;

import functional.NullaryFunction;

import java.io.Serializable;

import jallanor.fldr.main.MainFragment;

/*
 * Lazy value that is initialized on first access, without any synchronization.
 */

public final class UnsynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Object value;
    public NullaryFunction<? extends T> initializer;

    public UnsynchronizedLazy(MainFragment.ViewModelStoreOwnerProvider initializer) {
        this.value = UninitializedValue.UNINITIALIZED;
        this.initializer = (NullaryFunction<? extends T>) initializer;
    }

    /**
     * There is no locking and value is not volatile. Concurrent first calls can each run the
     * initializer, so use this only from one thread.
     */
    @Override
    public final T getValue() {
        Object value;
        value = this.value;
        if (value != (Object) UninitializedValue.UNINITIALIZED)
            return (T) value;

        NullaryFunction initializer = this.initializer;
        Preconditions.checkNotNull(initializer);
        value = initializer.invoke();
        this.value = value;
        // Reached only if invoke returns. An exception leaves the initializer in place for a
        // retry.
        this.initializer = null;
        return (T) value;
    }

    @Override
    public final String toString() {
        // Does not force initialization.
        String value = this.value != (Object) UninitializedValue.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        return value;
    }
}
