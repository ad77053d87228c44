package app.account;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ConfigCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String secondString = null;
      long firstLong = 0L;
      long secondLong = 0L;
      String firstString = null;
      int firstInt = 0;
      int secondInt = 0;
      int thirdInt = 0;
      int fourthInt = 0;
      int fifthInt = -1;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case '\u0001':
               firstInt = ParcelReader.readInt(parcel, header);
               break;
            case '\u0002':
               secondInt = ParcelReader.readInt(parcel, header);
               break;
            case '\u0003':
               thirdInt = ParcelReader.readInt(parcel, header);
               break;
            case '\u0004':
               firstLong = ParcelReader.readLong(parcel, header);
               break;
            case '\u0005':
               secondLong = ParcelReader.readLong(parcel, header);
               break;
            case '\u0006':
               firstString = ParcelReader.readString(parcel, header);
               break;
            case '\u0007':
               secondString = ParcelReader.readString(parcel, header);
               break;
            case '\b':
               fourthInt = ParcelReader.readInt(parcel, header);
               break;
            case '\t':
               fifthInt = ParcelReader.readInt(parcel, header);
               break;
            default:
               ParcelReader.skipField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new Config(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, fifthInt);
   }

   @Override
   public final Object[] newArray(int size) {
      return new Config[size];
   }
}
