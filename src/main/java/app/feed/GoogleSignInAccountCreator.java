/*
 * Decodes a GoogleSignInAccount from a parcel by reading tagged fields 1 through 12 until the end
 * position from readHeader, then passing them to the twelve-argument constructor. Each field
 * number fills one local, and numbers outside 1 to 12 go to skipUnknownField. Absent fields stay
 * null, 0 or 0L. The constructor arguments follow field-number order, so a new field needs a case,
 * a local and an argument in the matching place.
 */
package app.feed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * CREATOR class implementation.
 */
public final class GoogleSignInAccountCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Stays null when field 10 is absent and reaches the constructor as the granted scopes.
    ArrayList grantedScopes = null;
    Uri photoUrl = null;
    String email = null;
    String id = null;
    String idToken = null;
    String displayName = null;
    String deviceId = null;
    String familyName = null;
    String givenName = null;
    String serverAuthCode = null;
    // Field 8 is read as a long; it stays 0 when the parcel carries no expiration time.
    long expirationTime = 0;
    int versionCode = 0;
    int validate = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      switch ((char) readHeader) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 2:
          id = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 3:
          idToken = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 4:
          email = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 5:
          displayName = SafeParcelReader.readString(parcel, readHeader);
          break;
        case 6:
          photoUrl = SafeParcelReader.readParcelable(parcel, readHeader, Uri.CREATOR);
          break;
        case 7:
          givenName = SafeParcelReader.readString(parcel, readHeader);
          break;
        // '\b' is char 8, so this case handles field 8; the '\t', '\n' and '\f' cases below are
        // fields 9, 10 and 12.
        case '\b':
          expirationTime = SafeParcelReader.readLong(parcel, readHeader);
          break;
        case '\t':
          serverAuthCode = SafeParcelReader.readString(parcel, readHeader);
          break;
        case '\n':
          // Field 10 is decoded into a list, element by element, with Scope.CREATOR.
          grantedScopes = SafeParcelReader.readTypedList(parcel, readHeader, Scope.CREATOR);
          break;
        case 11:
          deviceId = SafeParcelReader.readString(parcel, readHeader);
          break;
        case '\f':
          familyName = SafeParcelReader.readString(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.finishObjectHeader(parcel, validate);
    return new GoogleSignInAccount(versionCode,
                                   id,
                                   idToken,
                                   email,
                                   displayName,
                                   photoUrl,
                                   givenName,
                                   expirationTime,
                                   serverAuthCode,
                                   grantedScopes,
                                   deviceId,
                                   familyName);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GoogleSignInAccount[i];
  }
}
