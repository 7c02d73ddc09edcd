/*
 * Rebuilds a HintRequest from a safe-parcel payload in a header-driven loop: the low 16 bits of
 * each header int pick the field, ids 1 to 7 and 1000 are read, and all others are skipped. Field
 * 4, a string array, is read inline instead of through a helper. Absent fields default to 0, null
 * and false.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;

public final class HintRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        CredentialPickerConfig pickerConfig = null;
        String[] accountTypes = null;
        String serverClientId = null;
        String idTokenNonce = null;
        boolean showPhoneNumber = false;
        boolean showEmailAddresses = false;
        boolean idTokenRequested = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // For example, a header whose low bits are 1000 passes every test in the chain, fails
            // c != 1000, and sets versionCode in the final else.
            char c = (char) readInt;
            if (c == 1) {
                pickerConfig = SafeParcelReader.createParcelable(parcel, readInt, CredentialPickerConfig.CREATOR);
            } else if (c == 2) {
                showPhoneNumber = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 3) {
                showEmailAddresses = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 4) {
                // The size is the field's byte length; zero means no array was written, so
                // accountTypes stays null.
                int size = SafeParcelReader.readSize(parcel, readInt);
                int dataPosition = parcel.dataPosition();
                if (size == 0) {
                    accountTypes = null;
                } else {
                    String[] createStringArray = parcel.createStringArray();
                    // Jumps to the field's declared end however much createStringArray consumed,
                    // keeping the loop aligned with the next header; a start of 100 with size 24
                    // resumes at 124.
                    parcel.setDataPosition(dataPosition + size);
                    accountTypes = createStringArray;
                }
            } else if (c == 5) {
                idTokenRequested = SafeParcelReader.readBoolean(parcel, readInt);
            } else if (c == 6) {
                serverClientId = SafeParcelReader.createString(parcel, readInt);
            } else if (c == 7) {
                idTokenNonce = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 1000) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                versionCode = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // versionCode goes first, then the fields in id order.
        return new HintRequest(versionCode, pickerConfig, showPhoneNumber, showEmailAddresses, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HintRequest[i];
    }
}
