/*
 * Rebuilds an EditPreviewConfig from three ints and a boolean, the last stored as an int where any
 * non-zero value reads as true.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.EditPreviewConfig;

public final class EditPreviewConfigCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Arguments are evaluated left to right, so their order is the read order.
    return new EditPreviewConfig(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
  }

  @Override
  public final Object[] newArray(int i) {
    return new EditPreviewConfig[i];
  }
}
