/*
 * Parcelable creator that rebuilds a PreviewScaleEvent from three floats. The writer must emit the
 * same three floats in the same order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.preview.PreviewScaleEvent;

public final class PreviewScaleEventCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Java evaluates arguments left to right, so the first float read becomes the first
    // constructor argument.
    return new PreviewScaleEvent(parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
  }

  @Override
  public final Object[] newArray(int size) {
    // Returns an empty typed array of the requested size.
    return new PreviewScaleEvent[size];
  }
}
