/*
 * Rebuilds a PublishLocalData from two nested parcelables, replacing either one with a default
 * when it reads as null, so the result never holds null parts from here.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.PublishLocalData;
import com.ss.android.ugc.aweme.creativetool.model.PublishShareInfo;
import com.ss.android.ugc.aweme.creativetool.model.PublishVideoInfo;

public final class PublishLocalDataCreator implements Parcelable.Creator {
  /**
   * The byte argument is ignored.
   */
  public PublishLocalDataCreator(byte b) {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Each nested value is resolved with its own class's loader.
    PublishVideoInfo videoInfo = (PublishVideoInfo) parcel.readParcelable(PublishVideoInfo.class.getClassLoader());
    if (videoInfo == null) {
      videoInfo = new PublishVideoInfo("");
    }

    PublishShareInfo shareInfo = (PublishShareInfo) parcel.readParcelable(PublishShareInfo.class.getClassLoader());
    if (shareInfo == null) {
      shareInfo = new PublishShareInfo();
    }

    return new PublishLocalData(videoInfo, shareInfo);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PublishLocalData[size];
  }
}
