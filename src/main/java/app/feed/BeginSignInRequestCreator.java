/*
 * Rebuilds a BeginSignInRequest from a parcel by walking its tagged fields up to the end position
 * returned by SafeParcelReader.readHeader. The collected values then go to the constructor. Fields
 * 1 and 2 are nested options decoded by their own creators, 3 is the session id and 4 the
 * auto-select flag. Any absent field stays null or false.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

/**
 * CREATOR class implementation.
 */
public final class BeginSignInRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
      int validate = SafeParcelReader.readHeader(parcel);
      BeginSignInRequest.PasswordRequestOptions passwordRequestOptions = null;
      BeginSignInRequest.GoogleIdTokenRequestOptions googleIdTokenRequestOptions = null;
      String sessionId = null;
      boolean autoSelectEnabled = false;
      // The loop stops at the end position from readHeader; a field number that appears twice
      // overwrites the value read earlier.
      while (parcel.dataPosition() < validate) {
          int readHeader = parcel.readInt();
          // The cast keeps only the low 16 bits of the header, which hold the field number; a
          // header of 0x00080003 gives field 3.
          char c = (char) readHeader;
          if (c == 1) {
              passwordRequestOptions = SafeParcelReader.readParcelable(parcel, readHeader, BeginSignInRequest.PasswordRequestOptions.CREATOR);
          } else if (c == 2) {
              googleIdTokenRequestOptions = SafeParcelReader.readParcelable(parcel, readHeader, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
          } else if (c == 3) {
              sessionId = SafeParcelReader.readString(parcel, readHeader);
          } else if (c != 4) {
              // Numbers other than 1 to 4 go to skipUnknownField with their header, so they are
              // not decoded.
              SafeParcelReader.skipUnknownField(parcel, readHeader);
          } else {
              autoSelectEnabled = SafeParcelReader.readBoolean(parcel, readHeader);
          }
      }
      SafeParcelReader.finishObjectHeader(parcel, validate);
      return new BeginSignInRequest(passwordRequestOptions, googleIdTokenRequestOptions, sessionId, autoSelectEnabled);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BeginSignInRequest[i];
  }
}
