/*
 * Rebuilds a zzs from a safe-parcel Parcel by reading header-tagged fields until the object's end
 * offset is reached.
 */
package app.feed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

public final class ClientIdentityCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field 4 fills z and field 3 fills z2, the reverse of their declaration order here.
        boolean z = false;
        // The returned value is the absolute end position of this object's data, and the loop
        // below stops there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean z2 = false;
        // Fields can arrive in any order, and any field that is absent keeps the default set
        // above.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) readHeader) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 3:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    // Ids other than 1 to 4 go to skipUnknownField so the loop can carry on past
                    // them.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // z2 (field 3) is passed before z (field 4), so the arguments follow field id order 1, 2,
        // 3, 4.
        return new zzs(str, iBinder, z2, z);
    }
}
