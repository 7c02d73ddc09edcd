/*
 * Rebuilds a FrameItemInfo from a Parcel by reading a string and then a long, the order in which
 * they must have been written.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo;

public final class FrameItemInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        return new FrameItemInfo(parcel.readString(), parcel.readLong());
    }

    @Override
    public final Object[] newArray(final int size) {
        return new FrameItemInfo[size];
    }
}
