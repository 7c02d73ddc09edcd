/*
 * Rebuilds an ImagePostData from a string followed by two ints, read in that order, and creates
 * typed arrays of it.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.ImagePostData;

public final class ImagePostDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new ImagePostData(parcel.readString(), parcel.readInt(), parcel.readInt());
  }

  @Override
  public final Object[] newArray(int size) {
    return new ImagePostData[size];
  }
}
