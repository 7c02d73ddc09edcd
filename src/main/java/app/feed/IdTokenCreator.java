/*
 * Rebuilds an IdToken from a parcel, reading field 1 as the account type and field 2 as the token
 * string and skipping every other field number. Either string stays null when its field is absent.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

/**
 * CREATOR class implementation.
 */
public final class IdTokenCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String accountType = null;
    String idToken = null;
    int validate = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      char c = (char) readHeader;
      if (c == 1) {
        accountType = SafeParcelReader.readString(parcel, readHeader);
      } else if (c != 2) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        idToken = SafeParcelReader.readString(parcel, readHeader);
      }
    }
    // Runs after the loop reaches the end position and before the token is created.
    SafeParcelReader.finishObjectHeader(parcel, validate);
    return new IdToken(accountType, idToken);
  }

  @Override
  public final Object[] newArray(int i) {
    return new IdToken[i];
  }
}
