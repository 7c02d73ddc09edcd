/*
 * Rebuilds a MusicBeatsInfo from two strings read in write order, either of which may be null, and
 * creates typed arrays of it.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.MusicBeatsInfo;

public final class MusicBeatsInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new MusicBeatsInfo(parcel.readString(), parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new MusicBeatsInfo[size];
  }
}
