/*
 * Rebuilds a BeginSignInResult from a parcel, reading only field 1, a PendingIntent, and passing
 * every other field number to skipUnknownField. If field 1 is absent, the result is built with a
 * null PendingIntent.
 */
package app.feed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.BeginSignInResult;

/**
 * CREATOR class implementation.
 */
public final class BeginSignInResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    PendingIntent pendingIntent = null;
    int validate = SafeParcelReader.readHeader(parcel);
    while (parcel.dataPosition() < validate) {
      int readHeader = parcel.readInt();
      if ((char) readHeader != 1) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        pendingIntent = SafeParcelReader.readParcelable(parcel, readHeader, PendingIntent.CREATOR);
      }
    }
    // Runs once the loop reaches the end position, using that same position.
    SafeParcelReader.finishObjectHeader(parcel, validate);
    return new BeginSignInResult(pendingIntent);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BeginSignInResult[i];
  }
}
