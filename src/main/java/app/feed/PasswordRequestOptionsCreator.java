/*
 * Rebuilds PasswordRequestOptions from a parcel whose only known field, number 1, is the supported
 * flag. Other numbers are skipped, and a missing field leaves the flag false, the same disabled
 * state BeginSignInRequestBuilder sets by default.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

/**
 * CREATOR class implementation.
 */
public final class PasswordRequestOptionsCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    boolean supported = false;
    int validate = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      if ((char) readHeader != 1) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        supported = SafeParcelReader.readBoolean(parcel, readHeader);
      }
    }
    SafeParcelReader.finishObjectHeader(parcel, validate);
    return new BeginSignInRequest.PasswordRequestOptions(supported);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BeginSignInRequest.PasswordRequestOptions[i];
  }
}
