/*
 * Rebuilds an EditPageExtraInfo from a single int read off the Parcel and supplies typed arrays of
 * it.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPageExtraInfo;

public final class EditPageExtraInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new EditPageExtraInfo(parcel.readInt());
  }

  @Override
  public final Object[] newArray(int i) {
    return new EditPageExtraInfo[i];
  }
}
