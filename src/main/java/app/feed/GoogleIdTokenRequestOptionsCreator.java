/*
 * Decodes GoogleIdTokenRequestOptions from a parcel, reading fields 1 to 6 into locals until the
 * end position from readHeader and skipping any other number. The constructor takes the values in
 * the same order as their field numbers. Absent fields stay false or null; unlike
 * GoogleIdTokenRequestOptionsBuilder, a missing field 4 leaves filterByAuthorizedAccounts false.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import java.util.ArrayList;

/**
 * CREATOR class implementation.
 */
public final class GoogleIdTokenRequestOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    boolean supported = false;
    boolean filterByAuthorizedAccounts = false;
    ArrayList<String> idTokenDepositionScopes = null;
    String serverClientId = null;
    String nonce = null;
    String linkedServiceId = null;
    int validate = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      // Switches on the low 16 bits of the header, which hold the field number; a repeated number
      // overwrites the earlier value.
      switch ((char) readHeader) {
        case 1:
          supported = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 2:
          serverClientId = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 3:
          nonce = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 4:
          filterByAuthorizedAccounts = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 5:
          linkedServiceId = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 6:
          // Field 6 is read as a list of strings and becomes the constructor's last argument; it
          // stays null if the field is missing.
          idTokenDepositionScopes = SafeParcelReader.readStringList(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.finishObjectHeader(parcel, validate);
    return new BeginSignInRequest.GoogleIdTokenRequestOptions(supported, serverClientId, nonce, filterByAuthorizedAccounts, linkedServiceId, idTokenDepositionScopes);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BeginSignInRequest.GoogleIdTokenRequestOptions[i];
  }
}
