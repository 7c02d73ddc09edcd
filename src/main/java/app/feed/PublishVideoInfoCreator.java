/*
 * Rebuilds a PublishVideoInfo from one string, turning a null read into an empty string; the
 * constructor's byte argument is unused.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.PublishVideoInfo;

public final class PublishVideoInfoCreator implements Parcelable.Creator {
  public PublishVideoInfoCreator(byte b) {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    String value = parcel.readString();
    if (value == null) {
      value = "";
    }

    return new PublishVideoInfo(value);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PublishVideoInfo[size];
  }
}
