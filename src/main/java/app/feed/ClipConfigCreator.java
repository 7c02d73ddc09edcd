package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.edit.ClipConfig;

/** Reads a ClipConfig back in the order writeToParcel wrote it: three flags as ints, then the trim duration. */
public final class ClipConfigCreator implements Parcelable.Creator<ClipConfig> {
    @Override
    public final ClipConfig createFromParcel(Parcel parcel) {
        boolean first = parcel.readInt() != 0;
        boolean second = parcel.readInt() != 0;
        boolean third = parcel.readInt() != 0;
        return new ClipConfig(first, second, third, parcel.readLong());
    }

    @Override
    public final ClipConfig[] newArray(int size) {
        return new ClipConfig[size];
    }
}
