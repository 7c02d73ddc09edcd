/*
 * Rebuilds an EditPreviewInfoConvertData from a Parcel: a count, that many segments read through
 * the segment creator, then two ints, two longs, an optional clip info and a string.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.model.adapter.EditPreviewInfoConvertData;
import com.ss.android.ugc.aweme.creativetool.model.adapter.EditVideoSegmentConvertData;

import java.util.ArrayList;

public final class EditPreviewInfoConvertDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int count = parcel.readInt();
    ArrayList segments = new ArrayList(count);

    while (count != 0) {
      segments.add(EditVideoSegmentConvertData.CREATOR.createFromParcel(parcel));
      --count;
    }

    // Java evaluates arguments left to right, so the reads happen in this order; a nonzero flag
    // int means a SegmentClipInfo follows, and zero gives null.
    return new EditPreviewInfoConvertData(segments, parcel.readInt(), parcel.readInt(),
        parcel.readLong(), parcel.readLong(), parcel.readInt() != 0 ? SegmentClipInfo.CREATOR
        .createFromParcel(parcel) : null, parcel.readString());
  }

  @Override
  public final Object[] newArray(int size) {
    return new EditPreviewInfoConvertData[size];
  }
}
