/*
 * Parcelable bundle of an optional ClipVideoResult, an optional ClipVideoCancelResult, a segment
 * list and an optional PreviewScaleEvent. Equality, hashing and toString all use one four-element
 * value array in field order. writeToParcel writes each nullable member behind a 1 or 0 presence
 * int.
 */
package com.ss.android.ugc.aweme.creativetool.clips.model;

import app.feed.ClipVideoForResultCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.preview.PreviewScaleEvent;

import java.util.List;
import java.util.Objects;

public final class ClipVideoForResult implements Parcelable {
    public static final Parcelable.Creator<ClipVideoForResult> CREATOR = new ClipVideoForResultCreator();
    public final ClipVideoCancelResult cancelResult;
    public PreviewScaleEvent scaleEvent;
    public List<VideoSegmentInfo> segments;
    public final ClipVideoResult videoResult;

    public ClipVideoForResult(ClipVideoResult videoResult2, ClipVideoCancelResult cancelResult2, List<VideoSegmentInfo> segments2, PreviewScaleEvent scaleEvent2) {
        this.videoResult = videoResult2;
        this.cancelResult = cancelResult2;
        this.segments = segments2;
        this.scaleEvent = scaleEvent2;
    }

    // Each bit set in mask replaces the matching argument with null
    public ClipVideoForResult(ClipVideoResult videoResult2, ClipVideoCancelResult cancelResult2, List<VideoSegmentInfo> segments2, int mask) {
        // Bit 1 of mask nulls videoResult and bit 2 nulls cancelResult; segments is always kept
        // and scaleEvent always starts null. For example, mask 3 gives a result that holds only
        // segments.
        this((mask & 1) != 0 ? null : videoResult2, (mask & 2) != 0 ? null : cancelResult2, segments2, null);
    }

    private Object[] toValueArray() {
        return new Object[]{this.videoResult, this.cancelResult, this.segments, this.scaleEvent};
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClipVideoForResult)) {
            return false;
        }
        return FormatUtils.unzipAndShare(((ClipVideoForResult) other).toValueArray(), toValueArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.create2("ClipVideoForResult:%s,%s,%s,%s", toValueArray());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // A nullable member is written as 1 followed by its own parcel data, or as a lone 0, so a
        // reader can tell an absent member from a present one.
        ClipVideoResult result = this.videoResult;
        if (result != null) {
            dest.writeInt(1);
            result.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
        ClipVideoCancelResult cancel = this.cancelResult;
        if (cancel != null) {
            dest.writeInt(1);
            cancel.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
        List<VideoSegmentInfo> list = this.segments;
        // segments has no presence flag: its size goes first, then each element, and a null list
        // throws NullPointerException here.
        dest.writeInt(list.size());
        for (VideoSegmentInfo videoSegmentInfo : list) {
            videoSegmentInfo.writeToParcel(dest, 0);
        }
        PreviewScaleEvent event = this.scaleEvent;
        if (event != null) {
            dest.writeInt(1);
            event.writeToParcel(dest, 0);
            // The early return stops the trailing 0 from being written after an event that is
            // present.
            return;
        }
        dest.writeInt(0);
    }
}
