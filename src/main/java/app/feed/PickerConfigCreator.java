/*
 * Rebuilds a CredentialPickerConfig from a safe-parcel payload: reads the header for the end
 * offset, loops over field headers, reads ids 1 to 4 and 1000, skips the rest, and calls
 * ensureAtEnd before constructing. Absent fields default to false or 0.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;

public final class PickerConfigCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        boolean showCancelButton = false;
        boolean showAddAccounts = false;
        boolean allowAllAccounts = false;
        int style = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits pick the field; for example, id 4 reads style as an int and id 1000
            // the version.
            char c = (char) readInt;
            if (c == 1) {
                showCancelButton = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 2) {
                showAddAccounts = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 3) {
                allowAllAccounts = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 4) {
                style = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 1000) {
                // Any other id is skipped so the loop moves on to the next header.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                versionCode = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CredentialPickerConfig(versionCode, showCancelButton, showAddAccounts, allowAllAccounts, style);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator for typed arrays; the elements start null.
        return new CredentialPickerConfig[i];
    }
}
