/*
 * Rebuilds a SegmentClipInfo from a Parcel by reading two longs, two floats and an int. Java
 * evaluates the arguments left to right, so this is also the order in which they must have been
 * written.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

public final class SegmentClipInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new SegmentClipInfo(parcel.readLong(), parcel.readLong(), parcel.readFloat(), parcel.readFloat(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(final int size) {
        return new SegmentClipInfo[size];
    }
}
