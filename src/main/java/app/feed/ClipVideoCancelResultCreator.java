/*
 * Rebuilds a ClipVideoCancelResult from a Parcel by reading two int flags in order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoCancelResult;

/**
 * ClipVideoCancelResult 的 Parcelable.Creator 实现。
 */
public final class ClipVideoCancelResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        // Any nonzero int is true; the read order must match the order the writer used.
        boolean isEdited = in.readInt() != 0;
        boolean isChanged = in.readInt() != 0;
        return new ClipVideoCancelResult(isEdited, isChanged);
    }

    @Override
    public Object[] newArray(int size) {
        return new ClipVideoCancelResult[size];
    }
}
