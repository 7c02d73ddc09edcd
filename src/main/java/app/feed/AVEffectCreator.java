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
    // Strings are read in write order, and a null id or page becomes empty, so AVEffect never gets
    // a null there from here. The name is read as written.
    String first = parcel.readString();
    if (first == null) {
      first = "";
    }

    String second = parcel.readString();
    if (second == null) {
      second = "";
    }

    AVEffect effect = new AVEffect(first, second);
    effect.name = parcel.readString();
    return effect;
  }

  @Override
  public final Object[] newArray(int size) {
    return new AVEffect[size];
  }
}
