/*
 * A mutable clip of a media segment: a start and end, volume, speed and rotation. getDuration
 * gives the played length by dividing the range by the speed, and setRange copies only the range
 * from another clip. equals, hashCode and toString all work on the same five values gathered in
 * fieldValues, and the named getters and create expose those values under other names.
 */
package com.ss.android.ugc.aweme.creativetool.common.model;

import app.feed.FormatUtils;
import app.feed.SegmentClipInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class SegmentClipInfo implements Parcelable {
    public static final Creator<SegmentClipInfo> CREATOR = new SegmentClipInfoCreator();

    @SerializedName("start")
    public long start;

    @SerializedName("end")
    public long end;

    @SerializedName("volume")
    public float volume;

    @SerializedName("speed")
    public float speed;

    @SerializedName("rotate")
    public int rotate;

    public SegmentClipInfo() {
        // Mask 31 selects every default: start 0, end 0, volume 1.0, speed 1.0, rotate 0.
        this(0L, 0L, 0.0f, 0f, 31, (byte) 0);
    }

    /** A clip of the range at volume 1.0 and speed 1.0, not rotated. */
    public SegmentClipInfo(long start, long end) {
        this(start, end, 1.0f, 1.0f, 0);
    }

    public SegmentClipInfo(long j, long j2, float f, float f2, int i) {
        this.start = j;
        this.end = j2;
        this.volume = f;
        this.speed = f2;
        this.rotate = i;
    }

    // Each set bit of the mask replaces the matching argument with its default value; rotate is always 0.
    public SegmentClipInfo(long j, long j2, float f, float f2, int i, byte b) {
        // For example mask 28 with 100, 900, 0.5f, 2f gives 100, 900, 1.0, 1.0, 0; bit 16 is not
        // read.
        this((i & 1) != 0 ? 0L : j, (i & 2) != 0 ? 0L : j2, (i & 4) != 0 ? 1.0f : f, (i & 8) != 0 ? 1.0f : f2, 0);
    }

    public static SegmentClipInfo of(long j, long j2, float volume, float speed, int rotate) {
        // Unlike the masked constructor, this keeps the given rotate.
        return new SegmentClipInfo(j, j2, volume, speed, rotate);
    }

    /** of under the name the clip page's arguments (ActionBindingHandler 140) call. */
    public static SegmentClipInfo create(long startTime, long endTime, float leftTrim, float rightTrim, int mode) {
        return of(startTime, endTime, leftTrim, rightTrim, mode);
    }

    // The five values under the names ActionBindingHandler 140 reads them by, in create's order.
    public final long getStartTime() {
        return start;
    }

    public final long getEndTime() {
        return end;
    }

    public final float getLeftTrim() {
        // leftTrim maps to volume, rightTrim to speed and mode to rotate, matching the argument
        // slots of create.
        return volume;
    }

    public final float getRightTrim() {
        return speed;
    }

    public final int getMode() {
        return rotate;
    }

    private Object[] fieldValues() {
        // The order here fixes the order of equals, hashing and the toString output.
        return new Object[]{start, end, volume, speed, rotate};
    }

    public final long getDuration() {
        // A non-positive speed is written back to the object as 1.0 before dividing, so reading
        // the duration can change speed.
        if (this.speed <= 0.0f) {
            this.speed = 1.0f;
        }
        // Example: start 1000, end 5000, speed 2.0 gives 2000; speed 0 becomes 1.0 and gives 4000;
        // the float result is truncated toward zero.
        return (long) (((float) (this.end - this.start)) / this.speed);
    }

    /** A new clip with the same values. */
    public final SegmentClipInfo copy() {
        return new SegmentClipInfo(start, end, volume, speed, rotate);
    }

    public final void setRange(SegmentClipInfo segmentClipInfo) {
        // volume, speed and rotate are left as they are.
        this.start = segmentClipInfo.start;
        this.end = segmentClipInfo.end;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SegmentClipInfo) && FormatUtils.arrayEquals(((SegmentClipInfo) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("SegmentClipInfo:%s,%s,%s,%s,%s", fieldValues());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcel values are read back by position, so the reader must take them in this order.
        parcel.writeLong(this.start);
        parcel.writeLong(this.end);
        parcel.writeFloat(this.volume);
        parcel.writeFloat(this.speed);
        parcel.writeInt(this.rotate);
    }
}
