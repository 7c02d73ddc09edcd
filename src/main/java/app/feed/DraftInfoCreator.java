package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.draft.DraftInfo;

/**
 * Parcelable Creator for DraftInfo: reads an int followed by a long.
 */
public final class DraftInfoCreator implements Parcelable.Creator {

    // The byte argument is not used.
    public DraftInfoCreator(byte unused) {}

    @Override
    public final Object createFromParcel(Parcel in) {
        // The int is read before the long, which must match the order on the write side.
        return new DraftInfo(in.readInt(), in.readLong());
    }

    @Override
    public final Object[] newArray(int size) {
        return new DraftInfo[size];
    }
}
