/*
 * Rebuilds a SignInAccount from a parcel, reading field 4 as the email, field 7 as a nested
 * GoogleSignInAccount and field 8 as the user id. Every other field number is skipped.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

/**
 * CREATOR class implementation.
 */
public final class SignInAccountCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Both strings start as the empty string rather than null, so a parcel without field 4 or 8
    // yields empty values; the account stays null without field 7.
    String email = "";
    GoogleSignInAccount googleSignInAccount = null;
    String userId = email;
    int validate = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      char c = (char) readHeader;
      if (c == 4) {
        email = SafeParcelReader.readString(parcel, readHeader);
      } else if (c == 7) {
        googleSignInAccount = SafeParcelReader.readParcelable(parcel, readHeader, GoogleSignInAccount.CREATOR);
      } else if (c != 8) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        userId = SafeParcelReader.readString(parcel, readHeader);
      }
    }
    SafeParcelReader.finishObjectHeader(parcel, validate);
    return new SignInAccount(email, googleSignInAccount, userId);
  }

  @Override
  public final Object[] newArray(int i) {
    return new SignInAccount[i];
  }
}
