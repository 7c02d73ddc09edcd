/*
 * Rebuilds a ClipVideoResult from a Parcel in a fixed sequence: a flag, in and out times as longs,
 * a reverse flag, a counted segment list, then three more flags.
 */
package app.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.clips.model.ClipVideoResult;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.ArrayList;

/**
 * ClipVideoResult 的 Parcelable.Creator 实现。
 */
public final class ClipVideoResultCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        // Booleans travel as ints, with nonzero meaning true; each read must mirror the writer
        // field for field.
        boolean isVideo = in.readInt() != 0;
        long inTime = in.readLong();
        long outTime = in.readLong();
        boolean isReverse = in.readInt() != 0;
        // The count is followed by exactly that many VideoSegmentInfo records; a count of 0 reads
        // none.
        int segCount = in.readInt();
        ArrayList segments = new ArrayList(segCount);
        for (int i = 0; i != segCount; i++) {
            VideoSegmentInfo seg = VideoSegmentInfo.CREATOR.createFromParcel(in);
            segments.add(seg);
        }
        boolean isAudioOn = in.readInt() != 0;
        boolean isImageOn = in.readInt() != 0;
        boolean isStable = in.readInt() != 0;
        return new ClipVideoResult(isVideo, inTime, outTime, isReverse, segments, isAudioOn, isImageOn, isStable);
    }

    @Override
    public Object[] newArray(int size) {
        return new ClipVideoResult[size];
    }
}
