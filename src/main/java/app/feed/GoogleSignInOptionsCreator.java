/*
 * Decodes GoogleSignInOptions from a parcel. Fields 1 to 10 are read into locals until the end
 * position from readHeader, and other numbers are skipped. The constructor is called after
 * finishObjectHeader. The extension list from field 9 is not passed as read:
 * GoogleSignInOptions.LB converts it, the same call GoogleSignInOptionsBuilder uses when copying
 * options.
 */
package app.feed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

/**
 * CREATOR class implementation.
 */
public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ArrayList scopes = null;
    Account account = null;
    boolean idTokenRequested = false;
    boolean serverAuthRequested = false;
    boolean forceCodeForRefreshToken = false;
    String serverClientId = null;
    String hostedDomain = null;
    ArrayList extensionList = null;
    String logSessionId = null;
    // Stays 0 if field 1 is missing and is passed through as the first constructor argument,
    // whereas GoogleSignInOptionsBuilder.build() always passes 3.
    int versionCode = 0;
    int validate = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      switch ((char) readHeader) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 2:
          scopes = SafeParcelReader.readTypedList(parcel, readHeader, Scope.CREATOR);
          break;
        case 3:
          account = SafeParcelReader.readParcelable(parcel, readHeader, Account.CREATOR);
          break;
        case 4:
          idTokenRequested = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 5:
          serverAuthRequested = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 6:
          forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, readHeader);
          break;
        case 7:
          serverClientId = SafeParcelReader.readString(parcel, readHeader);
          break;
        // '\b', '\t' and '\n' are chars 8, 9 and 10, so these cases read fields 8, 9 and 10.
        case '\b':
          hostedDomain = SafeParcelReader.readString(parcel, readHeader);
          break;
        case '\t':
          // Read as a typed list, which stays null when field 9 is absent; LB receives it
          // unchanged below.
          extensionList = SafeParcelReader.readTypedList(parcel, readHeader, GoogleSignInOptionsExtensionParcelable.CREATOR);
          break;
        case '\n':
          logSessionId = SafeParcelReader.readString(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    SafeParcelReader.finishObjectHeader(parcel, validate);
    // LB turns the extension list into the Map that the constructor takes in this position, as the
    // builder's extensions field shows.
    return new GoogleSignInOptions(versionCode,
                                   scopes,
                                   account,
                                   idTokenRequested,
                                   serverAuthRequested,
                                   forceCodeForRefreshToken,
                                   serverClientId,
                                   hostedDomain,
                                   GoogleSignInOptions.LB(extensionList),
                                   logSessionId);
  }

  @Override
  public final Object[] newArray(int i) {
    return new GoogleSignInOptions[i];
  }
}
