/*
 * Rebuilds a MusicSegmentInfo from a Parcel by reading a string, a parcelable AVMusic, an optional
 * Long, an optional SegmentClipInfo and a boolean, in that order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

public final class MusicSegmentInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final String text = parcel.readString();
        // MusicSegmentInfo's class loader is used to resolve the parcelled class.
        final AVMusic avMusic = (AVMusic)parcel.readParcelable(MusicSegmentInfo.class.getClassLoader());
        Object clipInfo = null;
        Long longValue;
        // Each optional value is preceded by an int flag; 0 means absent, and nothing else is read
        // for that value.
        if (parcel.readInt() != 0) {
            longValue = parcel.readLong();
        }
        else {
            longValue = null;
        }
        if (parcel.readInt() != 0) {
            clipInfo = SegmentClipInfo.CREATOR.createFromParcel(parcel);
        }
        // The last readInt runs after the clip info because Java evaluates arguments left to
        // right; a non-zero value becomes true.
        return new MusicSegmentInfo(text, avMusic, longValue, (SegmentClipInfo)clipInfo, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new MusicSegmentInfo[size];
    }
}
