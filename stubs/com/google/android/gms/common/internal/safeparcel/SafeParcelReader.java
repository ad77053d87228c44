/* Stand-in for Google Play services (not served by any registry): only what the app names; Play services is not installed here, so no account is signed in. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the safe parcel format: an object header, then fields, each a header int whose low 16 bits
 * are the field id and whose high 16 bits the size (0xFFFF: the size follows as an int).
 */
public final class SafeParcelReader {
    private static final int OBJECT_HEADER = 0x4F45;

    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER || size < 0 || start + size > parcel.dataSize())
            throw new IllegalArgumentException("Not a safe parcel object at " + start);
        return start + size;
    }

    public static int readInt(Parcel parcel, int header) {
        // Size is not checked; the library requires exactly 4 bytes here and throws otherwise.
        size(parcel, header);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        // Likewise unchecked; the library requires 8 bytes.
        size(parcel, header);
        return parcel.readLong();
    }

    public static String readString(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0)
            return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0)
            return null;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that the object was read exactly to its end. */
    public static void finishHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end)
            throw new IllegalArgumentException("Overread allowed size end=" + end);
    }
}
