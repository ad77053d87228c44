/* Stand-in for Google Play services internals (not served by any registry), under the names the app calls them by. */
package binder;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the values of a binder reply. */
public final class ParcelCodec {
    /** A parcelable written after a presence flag; null when the flag is 0. */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
