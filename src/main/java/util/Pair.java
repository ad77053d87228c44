/*
 * Immutable value holding two objects, compared field by field with null-safe checks.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        // Any Pair can match regardless of its type arguments, since generics are erased at
        // runtime.
        if (!(other instanceof Pair))
            return false;

        Pair that = (Pair) other;
        if (!Intrinsics.areEqual(this.first, that.first))
            return false;
        if (!Intrinsics.areEqual(this.second, that.second))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        // A null field counts as 0, so Pair("a", null) hashes to (0*31+97)*31+0 = 3007.
        hash = hash * 31 + (first == null ? 0 : first.hashCode());
        hash = hash * 31 + (second == null ? 0 : second.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        // Prints as "(first, second)", showing a null field as "null".
        StringBuilder result = new StringBuilder();
        result.append("(");
        result.append(first);
        result.append(", ");
        result.append(second);
        result.append(")");
        return result.toString();
    }
}
