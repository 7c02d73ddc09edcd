/*
 * Rebuilds an ExtraCreationContext from a boolean stored as an int and an optional TcmContext.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.adapter.ExtraCreationContext;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TcmContext;

public final class ExtraCreationContextCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    boolean flag;
    // Any nonzero int reads as true, not just 1.
    if (parcel.readInt() != 0) {
      flag = true;
    } else {
      flag = false;
    }

    TcmContext tcmContext;
    // A zero flag means no TcmContext was written, so nothing more is read and null is passed.
    if (parcel.readInt() != 0) {
      tcmContext = TcmContext.CREATOR.createFromParcel(parcel);
    } else {
      tcmContext = null;
    }

    return new ExtraCreationContext(flag, tcmContext);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ExtraCreationContext[size];
  }
}
