/*
 * Rebuilds a MusicTrimInfo from three ints read in write order and passed positionally to the
 * constructor.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo;

public final class MusicTrimInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new MusicTrimInfo(parcel.readInt(), parcel.readInt(), parcel.readInt());
  }

  @Override
  public final Object[] newArray(int size) {
    return new MusicTrimInfo[size];
  }
}
