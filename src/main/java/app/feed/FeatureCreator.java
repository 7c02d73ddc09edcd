/*
 * Rebuilds a Feature from a safe-parcel Parcel by reading header-tagged fields up to the object's
 * end offset, then passes the string, int and long to the constructor.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Feature[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field 3 defaults to -1, not 0, when the parcel lacks it.
        long j = -1;
        // Field 2 defaults to 0, and field 1 defaults to null.
        int i = 0;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    j = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                default:
                    // Ids other than 1 to 3 are passed to skipUnknownField so parsing continues.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow field id order: str (1), i (2), j (3).
        return new Feature(str, i, j);
    }
}
