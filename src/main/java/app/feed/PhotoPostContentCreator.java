/*
 * Rebuilds a PhotoPostContent from a counted list of image entries, one more image entry and a
 * string.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.model.ImagePostData;
import com.ss.android.ugc.aweme.creativetool.model.PhotoPostContent;

import java.util.ArrayList;

public final class PhotoPostContentCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int count = parcel.readInt();
    ArrayList images = new ArrayList(count);

    while (count != 0) {
      images.add(ImagePostData.CREATOR.createFromParcel(parcel));
      --count;
    }

    // The extra image entry has no presence flag, so the writer must always write one; the string
    // comes last.
    return new PhotoPostContent(images, ImagePostData.CREATOR.createFromParcel(parcel),
        parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new PhotoPostContent[size];
  }
}
