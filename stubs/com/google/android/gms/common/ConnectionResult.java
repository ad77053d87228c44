/* Stand-in for Google Play services (not served by any registry): only what the app names; Play services is not installed here, so no account is signed in. */
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Why a connection to Play services failed. */
public final class ConnectionResult implements Parcelable {
    public static final int SERVICE_MISSING = 1;
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            return new ConnectionResult(parcel.readInt());
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the status code, not the library's resolution and message fields.
        parcel.writeInt(statusCode);
    }
}
