/*
 * Rebuilds a ClipVideoForResult from a Parcel, reading four parts in exactly this order: an
 * optional ClipVideoResult, an optional ClipVideoCancelResult, a counted list of VideoSegmentInfo,
 * and an optional PreviewScaleEvent. The writer must emit them in the same order.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoCancelResult;
import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoForResult;
import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.preview.PreviewScaleEvent;

import java.util.ArrayList;

/**
 * ClipVideoForResult 的 Parcelable.Creator 实现。
 */
public final class ClipVideoForResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {

        ClipVideoResult result = null;
        // An int flag precedes each optional object; on zero nothing more is read for it and the
        // field stays null.
        if (in.readInt() != 0) {
            result = ClipVideoResult.CREATOR.createFromParcel(in);
        }

        ClipVideoCancelResult cancelResult = null;
        if (in.readInt() != 0) {
            cancelResult = ClipVideoCancelResult.CREATOR.createFromParcel(in);
        }

        // A count of zero gives an empty list; a negative count makes the ArrayList constructor
        // throw IllegalArgumentException.
        int segCount = in.readInt();
        ArrayList segments = new ArrayList(segCount);
        for (int i = 0; i != segCount; i++) {
            VideoSegmentInfo seg = VideoSegmentInfo.CREATOR.createFromParcel(in);
            segments.add(seg);
        }

        PreviewScaleEvent previewEvent = null;
        if (in.readInt() != 0) {
            previewEvent = PreviewScaleEvent.CREATOR.createFromParcel(in);
        }

        return new ClipVideoForResult(result, cancelResult, segments, previewEvent);
    }

    @Override
    public Object[] newArray(int size) {
        return new ClipVideoForResult[size];
    }
}
