/*
 * Rebuilds a MediaPathConvertData from a single string, which is null if null was written, and
 * creates typed arrays of it.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.adapter.MediaPathConvertData;

public final class MediaPathConvertDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new MediaPathConvertData(parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new MediaPathConvertData[size];
  }
}
