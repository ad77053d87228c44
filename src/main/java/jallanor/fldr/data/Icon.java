/*
 * Wraps an icon id string and rejects null at construction. Equality and the hash depend only on
 * the id, which FolderRepository relies on when it removes unlocked icons from the catalog.
 */
package jallanor.fldr.data;


import kotlin.jvm.internal.Intrinsics;

public final class Icon {
    /**
     * Public and reassignable; changing it changes the hash code.
     */
    public String id;

    public Icon(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Icon(id=").append(id).append(')').toString();
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Icon))
            return false;

        Icon that = (Icon) other;
        if (!Intrinsics.areEqual(this.id, that.id))
            return false;

        return true;
    }
}
