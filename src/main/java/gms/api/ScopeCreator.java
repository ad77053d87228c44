package gms.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerSize = SafeParcelReader.readHeader(parcel);
        int versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < headerSize) {
            int parcelData = parcel.readInt();
            int parcelDataType = (char)parcelData;
            if (parcelDataType != '\u0001') {
                if (parcelDataType != '\u0002') {
                    SafeParcelReader.skipUnknownField(parcel, parcelData);
                } else {
                    scopeUri = SafeParcelReader.readString(parcel, parcelData);
                }
            } else {
                int readVersionCode = SafeParcelReader.readInt(parcel, parcelData);
                versionCode = readVersionCode;
            }
        }

        SafeParcelReader.finishHeader(parcel, headerSize);
        return new Scope(scopeUri, versionCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
