package gms.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = SafeParcelReader.readHeader(parcel);
        int versionCode = 0;
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        int statusCode = 0;
        while (parcel.dataPosition() < headerSize) {
            int parcelData = parcel.readInt();
            int parcelDataType = (char)parcelData;
            if (parcelDataType != '\u0001') {
                if (parcelDataType != '\u0002') {
                    if (parcelDataType != '\u0003') {
                        if (parcelDataType != '\u0004') {
                            if (parcelDataType != '\u03e8') {
                                SafeParcelReader.skipUnknownField(parcel, parcelData);
                            } else {
                                int readVersionCode = SafeParcelReader.readInt(parcel, parcelData);
                                versionCode = readVersionCode;
                            }
                        } else {
                            ConnectionResult readConnectionResult = SafeParcelReader.readParcelable(parcel, parcelData, ConnectionResult.CREATOR);
                            connectionResult = readConnectionResult;
                        }
                    } else {
                        PendingIntent readPendingIntent = SafeParcelReader.readParcelable(parcel, parcelData, PendingIntent.CREATOR);
                        pendingIntent = readPendingIntent;
                    }
                } else {
                    String readStatusMessage = SafeParcelReader.readString(parcel, parcelData);
                    statusMessage = readStatusMessage;
                }
            } else {
                int readStatusCode = SafeParcelReader.readInt(parcel, parcelData);
                statusCode = readStatusCode;
            }
        }

        SafeParcelReader.finishHeader(parcel, headerSize);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
