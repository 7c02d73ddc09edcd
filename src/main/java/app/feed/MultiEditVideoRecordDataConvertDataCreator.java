/*
 * Rebuilds a MultiEditVideoRecordDataConvertData from a counted segment list followed by fixed
 * fields.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.model.adapter.MediaPathConvertData;
import com.ss.android.ugc.aweme.creativetool.model.adapter.MultiEditVideoRecordDataConvertData;
import com.ss.android.ugc.aweme.creativetool.model.adapter.MultiEditVideoSegmentRecordDataConvertData;

import java.util.ArrayList;

public final class MultiEditVideoRecordDataConvertDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int count = parcel.readInt();
    ArrayList segments = new ArrayList(count);

    // Each segment is read by the segment creator in sequence; a count of zero gives an empty
    // list.
    while (count != 0) {
      segments.add(MultiEditVideoSegmentRecordDataConvertData.CREATOR.createFromParcel(parcel));
      --count;
    }

    // After the list come two longs, a float, a media path that is always present, a boolean int,
    // two floats, and a flag int that, when nonzero, is followed by a SegmentClipInfo; arguments
    // are read left to right.
    return new MultiEditVideoRecordDataConvertData(segments, parcel.readLong(), parcel.readLong(),
        parcel.readFloat(), MediaPathConvertData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0, parcel.readFloat(), parcel.readFloat(), parcel.readInt() != 0
        ? SegmentClipInfo.CREATOR.createFromParcel(parcel) : null);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MultiEditVideoRecordDataConvertData[size];
  }
}
