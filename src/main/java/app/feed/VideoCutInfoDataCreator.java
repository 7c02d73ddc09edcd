/*
 * Rebuilds a VideoCutInfoData from two longs, a float and an int, read in write order and passed
 * positionally.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.adapter.VideoCutInfoData;

public final class VideoCutInfoDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new VideoCutInfoData(parcel.readLong(), parcel.readLong(), parcel.readFloat(),
        parcel.readInt());
  }

  @Override
  public final Object[] newArray(int size) {
    return new VideoCutInfoData[size];
  }
}
