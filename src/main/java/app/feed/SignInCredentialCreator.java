/*
 * Rebuilds a SignInCredential from a parcel. Fields 1 to 7 are read into the id, ID token,
 * password, display name, profile picture Uri, family name and given name, and any other number is
 * skipped. The values reach the constructor in field-number order, and each absent field stays
 * null.
 */
package app.feed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SignInCredential;

/**
 * CREATOR class implementation.
 */
public final class SignInCredentialCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    String id = null;
    String idToken = null;
    String password = null;
    String displayName = null;
    // Field 5 is the only nested parcelable here and is decoded with Uri.CREATOR.
    Uri profilePictureUri = null;
    String familyName = null;
    String givenName = null;
    int validate = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      // The cast keeps the low 16 bits of the header as the field number; a repeated field
      // overwrites the earlier read.
      switch ((char) readHeader) {
        case 1:
          id = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 2:
          idToken = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 3:
          password = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 4:
          displayName = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 5:
          profilePictureUri = SafeParcelReader.readParcelable(parcel, readHeader, Uri.CREATOR);
          break;
        case 6:
          familyName = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 7:
          givenName = SafeParcelReader.readString(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.finishObjectHeader(parcel, validate);
    return new SignInCredential(id, idToken, password, displayName, profilePictureUri, familyName, givenName);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SignInCredential[i];
  }
}
