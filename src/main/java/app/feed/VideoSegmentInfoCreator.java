/*
 * Rebuilds a VideoSegmentInfo from a Parcel in a fixed order: a string, two ints, a long, a
 * required SegmentClipInfo, an optional second one, three strings and a final int.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

public final class VideoSegmentInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final String text = parcel.readString();
        final int firstValue = parcel.readInt();
        final int secondValue = parcel.readInt();
        final long longValue = parcel.readLong();
        // The first clip info has no presence flag and is always read.
        final SegmentClipInfo clipInfo = SegmentClipInfo.CREATOR.createFromParcel(parcel);
        SegmentClipInfo extraClipInfo;
        // A flag of 0 means there is no second clip info, and nothing else is read for it.
        if (parcel.readInt() != 0) {
            extraClipInfo = SegmentClipInfo.CREATOR.createFromParcel(parcel);
        }
        else {
            extraClipInfo = null;
        }
        // The trailing reads run left to right after the optional clip info, matching the write
        // order.
        return new VideoSegmentInfo(text, firstValue, secondValue, longValue, clipInfo, extraClipInfo, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(final int size) {
        return new VideoSegmentInfo[size];
    }
}
