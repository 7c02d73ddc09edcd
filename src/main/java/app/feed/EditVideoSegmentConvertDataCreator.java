/*
 * Rebuilds an EditVideoSegmentConvertData from two strings, a file info that is always present, an
 * optional cut info, two more strings, an int and an optional clip info.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.model.adapter.EditVideoSegmentConvertData;
import com.ss.android.ugc.aweme.creativetool.model.adapter.VideoCutInfoData;
import com.ss.android.ugc.aweme.creativetool.model.adapter.VideoFileInfoConvertData;

public final class EditVideoSegmentConvertDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Arguments are read left to right; each optional part is preceded by a flag int, and a zero
    // flag gives null without reading further.
    return new EditVideoSegmentConvertData(parcel.readString(), parcel.readString(),
        VideoFileInfoConvertData.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? VideoCutInfoData.CREATOR.createFromParcel
        (parcel) : null, parcel.readString(), parcel.readString(), parcel.readInt(),
        parcel.readInt() != 0 ? SegmentClipInfo.CREATOR.createFromParcel(parcel) : null);
  }

  @Override
  public final Object[] newArray(int size) {
    return new EditVideoSegmentConvertData[size];
  }
}
