/*
 * Rebuilds a PublishShareInfo from two strings in write order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.PublishShareInfo;

public final class PublishShareInfoCreator implements Parcelable.Creator {
  public PublishShareInfoCreator(byte b) {
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    String first = parcel.readString();
    // Null strings become empty, so the constructor never gets null from here; the byte
    // constructor argument is ignored.
    if (first == null) {
      first = "";
    }

    String second = parcel.readString();
    if (second == null) {
      second = "";
    }

    return new PublishShareInfo(first, second);
  }

  @Override
  public final Object[] newArray(int size) {
    return new PublishShareInfo[size];
  }
}
