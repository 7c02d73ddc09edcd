/*
 * Parcelable result made of a success flag, start and end times, a reverse flag, the segment list,
 * and mute, audio and stabilization flags. Equality, hashing and toString use toValueArray, and
 * writeToParcel writes the same eight values in the same order.
 */
package com.ss.android.ugc.aweme.creativetool.clips.model;

import app.feed.ClipVideoResultCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.List;
import java.util.Objects;

public final class ClipVideoResult implements Parcelable {
    public static final Parcelable.Creator<ClipVideoResult> CREATOR = new ClipVideoResultCreator();
    public final long endTime;
    public boolean mute;
    public boolean reverse;
    public final List<VideoSegmentInfo> segments;
    public final boolean stabilized;
    public final long startTime;
    public boolean success;
    public final boolean withAudio;

    // Bits 0x20 and 0x40 of mask replace mute and withAudio with their defaults
    public ClipVideoResult(boolean success2, long startTime2, long endTime2, boolean reverse2, List<VideoSegmentInfo> segments2, boolean mute2, boolean withAudio2, int mask) {
        // Other mask bits are ignored, and stabilized is always false here. For example, mask 0x60
        // yields mute false and withAudio true whatever was passed, while mask 0 keeps both
        // arguments.
        this(success2, startTime2, endTime2, reverse2, segments2, (mask & 0x20) != 0 ? false : mute2, (mask & 0x40) != 0 ? true : withAudio2, false);
    }

    public ClipVideoResult(boolean success2, long startTime2, long endTime2, boolean reverse2, List<VideoSegmentInfo> segments2, boolean mute2, boolean withAudio2, boolean stabilized2) {
        this.success = success2;
        this.startTime = startTime2;
        this.endTime = endTime2;
        this.reverse = reverse2;
        this.segments = segments2;
        this.mute = mute2;
        this.withAudio = withAudio2;
        this.stabilized = stabilized2;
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
        if (!(other instanceof ClipVideoResult)) {
            return false;
        }
        return FormatUtils.unzipAndShare(((ClipVideoResult) other).toValueArray(), toValueArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.create2("ClipVideoResult:%s,%s,%s,%s,%s,%s,%s,%s", toValueArray());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as the ints 1 or 0 and the times as longs; a reader must follow this
        // exact order.
        dest.writeInt(this.success ? 1 : 0);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.reverse ? 1 : 0);
        // The list is written as its size and then each segment in turn, with no null flag, so
        // segments must not be null.
        dest.writeInt(this.segments.size());
        for (VideoSegmentInfo videoSegmentInfo : this.segments) {
            videoSegmentInfo.writeToParcel(dest, 0);
        }
        dest.writeInt(this.mute ? 1 : 0);
        dest.writeInt(this.withAudio ? 1 : 0);
        dest.writeInt(this.stabilized ? 1 : 0);
    }

    /**
     * success, reverse and mute are mutable yet part of this array, so changing them changes
     * hashCode and equality; an instance used as a hash set element or map key should not be
     * changed while it is stored there.
     */
    private Object[] toValueArray() {
        return new Object[]{this.success, this.startTime, this.endTime, this.reverse, this.segments, this.mute, this.withAudio, this.stabilized};
    }
}
