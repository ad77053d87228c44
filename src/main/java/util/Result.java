/*
 * Lets a result be held either as the plain value or as a Failure wrapping the thrown exception,
 * and tells the two apart.
 */
package util;


import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Result<T> implements Serializable {
    public static final Throwable exceptionOrNull(Object result) {
        // Returns the exception only for a Failure; any other value, including null, gives null,
        // so a null return means success.
        return result instanceof Failure ? ((Failure)result).exception : null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable ex) {
            // A null exception is rejected, which keeps exception non-null for hashCode.
            Intrinsics.checkNotNullParameter(ex, "exception");
            this.exception = ex;
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure)other).exception);
        }

        @Override
        public final int hashCode() {
            return exception.hashCode();
        }

        @Override
        public final String toString() {
            return new StringBuilder("Failure(").append(exception).append(')').toString();
        }
    }
}
