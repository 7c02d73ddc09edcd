/*
 * Holds an immutable clip window of start, end, playback speed and rotation, which can be moved
 * through a Parcel or through Java serialization. getObjects feeds equals, hashCode and toString
 * from one field array, and writeToParcel writes the four fields in declaration order.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.FormatUtils;
import app.feed.VideoCutInfoDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

public final class VideoCutInfoData implements Parcelable, Serializable {

    public static final Parcelable.Creator<VideoCutInfoData> CREATOR = new VideoCutInfoDataCreator();

    public final long start;
    public final long end;
    public final float speed; // 播放速度
    public final int rotate; // 视频旋转角度

    /**
     * Stores the values as given; nothing checks that start comes before end or that speed is
     * positive.
     */
    public VideoCutInfoData(long start, long end, float speed, int rotate) {
        this.start = start;
        this.end = end;
        this.speed = speed;
        this.rotate = rotate;
    }

    private Object[] getObjects() {
        return new Object[]{ start, end, speed, rotate };
    }

    public final long component1() {
        return this.start;
    }

    public final long component2() {
        return this.end;
    }

    public final float component3() {
        return this.speed;
    }

    public final int component4() {
        return this.rotate;
    }

    public final VideoCutInfoData copy(long start, long end, float speed, int rotate) {
        return new VideoCutInfoData(start, end, speed, rotate);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof VideoCutInfoData)) {
            return false;
        }

        return FormatUtils.arrayEquals(((VideoCutInfoData) obj).getObjects(), getObjects());
    }

    /**
     * speed is boxed as a Float, so its hash comes from its bit pattern, and 0.0f and -0.0f hash
     * differently.
     */
    @Override public int hashCode() {
        return Objects.hash(getObjects());
    }

    @Override public String toString() {
        return FormatUtils.format("VideoCutInfoData:%s,%s,%s,%s", getObjects());
    }

    /**
     * Writes two longs, a float and an int, in that order; the reading side must follow the same
     * sequence.
     */
    @Override public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(start);
        parcel.writeLong(end);
        parcel.writeFloat(speed);
        parcel.writeInt(rotate);
    }
}
