/*
 * Rebuilds a Credential from a safe-parcel payload. createFromParcel reads the object header for
 * the end offset, then loops over field headers, choosing each field by id and skipping unknown
 * ids, so fields absent from the parcel stay null. ensureAtEnd is called with the same end offset
 * before the Credential is constructed.
 */
package app.feed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String name = null;
        Uri profilePictureUri = null;
        ArrayList idTokens = null;
        String password = null;
        String accountType = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id, while the full header int is
            // still passed to each reader; for example, a header whose low bits are 4 selects the
            // IdToken list.
            switch ((char) readInt) {
                case 1:
                    id = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    profilePictureUri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = SafeParcelReader.createTypedList(parcel, readInt, IdToken.CREATOR);
                    break;
                case 5:
                    password = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    accountType = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 9:
                    givenName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 10:
                    familyName = SafeParcelReader.createString(parcel, readInt);
                    break;
                // Ids 7 and 8 have no case and land here, skipped like any unknown id.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Each field never seen in the loop reaches the Credential as null.
        return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator for typed arrays; the elements start null.
        return new Credential[i];
    }
}
