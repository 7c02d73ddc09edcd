/*
 * Describes a video file's width, height, duration, frame rate, bitrate and codec type as a
 * mutable value that can be written to a Parcel. Constructors with fewer arguments set the missing
 * trailing fields to zero, except codecType, which defaults to -1, and every one of them ends in
 * the six-argument constructor. Public setters and public fields let the values change after
 * construction, while equals, hashCode and toString read the current values through getObjects.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.FormatUtils;
import app.feed.UnusedCtorMarker;
import app.feed.VideoFileInfoConvertDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class VideoFileInfoConvertData implements Parcelable {
    /**
     * The fields are public and non-final, so callers can skip the setters and assign them
     * directly.
     */
    public int width;      // 视频的宽
    public int height;     // 视频的高
    public long duration;   // 视频的长度
    public int fps;        // 视频帧率
    public int bitrate;    // 视频的码率
    public int codecType;  // 视频的编码格式

    /**
     * Rebuilds instances from a Parcel and has to read the six values in the order writeToParcel
     * writes them.
     */
    public static final Creator<VideoFileInfoConvertData> CREATOR = new VideoFileInfoConvertDataCreator();

    public static final UnusedCtorMarker Companion = new UnusedCtorMarker((byte) 0);

    /**
     * Gives width, height, duration, fps and bitrate of 0, with codecType -1.
     */
    public VideoFileInfoConvertData() {
        this(0);
    }

    public VideoFileInfoConvertData(int width) {
        this(width, 0);
    }

    public VideoFileInfoConvertData(int width, int height) {
        this(width, height, 0L);
    }

    public VideoFileInfoConvertData(int width, int height, long duration) {
        this(width, height, duration, 0);
    }

    public VideoFileInfoConvertData(int width, int height, long duration, int fps) {
        this(width, height, duration, fps, 0);
    }

    public VideoFileInfoConvertData(int width, int height, long duration, int fps, int bitrate) {
        // -1 is the codec type for every constructor that leaves it out, unlike the zero used for
        // the other fields.
        this(width, height, duration, fps, bitrate, -1);
    }

    public VideoFileInfoConvertData(int width,
                                    int height,
                                    long duration,
                                    int fps,
                                    int bitrate,
                                    int codecType) {
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.fps = fps;
        this.bitrate = bitrate;
        this.codecType = codecType;
    }

    /**
     * Holds the six fields in the order toString prints them; a field left out here is ignored by
     * equals and hashCode.
     */
    private Object[] getObjects() {
        return new Object[] { width, height, duration, fps, bitrate, codecType };
    }

    public final int component1() {
        return this.width;
    }

    public final int component2() {
        return this.height;
    }

    public final long component3() {
        return this.duration;
    }

    public final int component4() {
        return this.fps;
    }

    public final int component5() {
        return this.bitrate;
    }

    public final int component6() {
        return this.codecType;
    }

    public final VideoFileInfoConvertData copy(int width,
                                               int height,
                                               long duration,
                                               int fps,
                                               int bitrate,
                                               int codecType) {
        return new VideoFileInfoConvertData(width, height, duration, fps, bitrate, codecType);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof VideoFileInfoConvertData)) {
            return false;
        }

        return FormatUtils.arrayEquals(
            ((VideoFileInfoConvertData) obj).getObjects(),
            getObjects()
        );
    }

    public final int getBitrate() {
        return this.bitrate;
    }

    public final int getCodecType() {
        return this.codecType;
    }

    public final int getFps() {
        return this.fps;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Joins width and height with an asterisk, so width 1080 and height 1920 give "1080*1920";
     * nothing rejects zero or negative sizes.
     */
    public final String getResolution() {
        return this.width + "*" + this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    /**
     * The hash comes from the current field values, so if a setter changes a field after the
     * instance is stored as a hash key or in a hash set, the entry stays under its old hash.
     */
    @Override public int hashCode() {
        return Objects.hash(getObjects());
    }

    public final void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public final void setCodecType(int codecType) {
        this.codecType = codecType;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setFps(int fps) {
        this.fps = fps;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @Override public String toString() {
        return FormatUtils.format("VideoFileInfoConvertData:%s,%s,%s,%s,%s,%s", getObjects());
    }

    /**
     * Writes int, int, long, then three ints; duration is the only long, so a reader must match
     * this exact layout.
     */
    @Override public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeLong(duration);
        parcel.writeInt(fps);
        parcel.writeInt(bitrate);
        parcel.writeInt(codecType);
    }

}
