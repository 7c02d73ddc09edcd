package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.AVEffect;

public final class AVEffectCreator implements Parcelable.Creator {
  /**
   * The byte argument is ignored.
   */
  public AVEffectCreator(byte b) {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Strings are read in write order, and a null string becomes empty, so AVEffect never gets a
    // null from here.
    String first = parcel.readString();
    if (first == null) {
      first = "";
    }

    String second = parcel.readString();
    if (second == null) {
      second = "";
    }

    return new AVEffect(first, second);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AVEffect[size];
  }
}
