/*
 * Records one upload of a video's frames: the aweme and video it belongs to, the source file and
 * its cut, and the video length. It also holds the last update time, the local frames zip and the
 * URI that zip got once uploaded. The aweme id, cut and duration are fixed at construction, while
 * the other five fields change through setters. Equality, hashing and toString all run over the
 * same eight-value array from getObjects. component1 to component8 and copy follow the
 * constructor's argument order.
 */
package com.ss.android.ugc.aweme.creativetool.publish.extract.video;

import app.feed.FormatUtils;
import app.feed.VideoFramesUploadTaskCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import java.util.Objects;

public final class VideoFramesUploadTask implements Parcelable {

    public final String awemeId;
    public String videoId;
    public String originalFilePath;
    public final SegmentClipInfo originalVideoCutInfo;
    public final long originalVideoDuration;
    public long updateTime;
    public String framesZipPath;
    public String uploadedZipUri;

    /**
     * The seventh and eighth arguments set framesZipPath and uploadedZipUri.
     */
    public VideoFramesUploadTask(String awemeId, String videoId, String originalFilePath, SegmentClipInfo originalVideoCutInfo, long originalVideoDuration, long updateTime, String str, String str2) {
        this.awemeId = awemeId;
        this.videoId = videoId;
        this.originalFilePath = originalFilePath;
        this.originalVideoCutInfo = originalVideoCutInfo;
        this.originalVideoDuration = originalVideoDuration;
        this.updateTime = updateTime;
        this.framesZipPath = str;
        this.uploadedZipUri = str2;
    }

    /**
     * The order here fixes both the equality comparison and the order of values in toString.
     */
    private Object[] getObjects() {
        return new Object[]{awemeId, videoId, originalFilePath, originalVideoCutInfo, originalVideoDuration, updateTime, framesZipPath, uploadedZipUri};
    }

    public final String component1() {
        return awemeId;
    }

    public final String component2() {
        return videoId;
    }

    public final String component3() {
        return originalFilePath;
    }

    public final SegmentClipInfo component4() {
        return originalVideoCutInfo;
    }

    public final long component5() {
        return originalVideoDuration;
    }

    public final long component6() {
        return updateTime;
    }

    public final String component7() {
        return framesZipPath;
    }

    public final String component8() {
        return uploadedZipUri;
    }

    /**
     * Builds a new task entirely from the eight arguments; nothing is taken from this instance.
     */
    public final VideoFramesUploadTask copy(String awemeId, String videoId, String originalFilePath, SegmentClipInfo originalVideoCutInfo, long originalVideoDuration, long updateTime, String str, String str2) {
        return new VideoFramesUploadTask(awemeId, videoId, originalFilePath, originalVideoCutInfo, originalVideoDuration, updateTime, str, str2);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoFramesUploadTask)) return false;
        return FormatUtils.arrayEquals(((VideoFramesUploadTask) obj).getObjects(), getObjects());
    }

    public final String getAwemeId() {
        return awemeId;
    }

    public final String getFramesZipPath() {
        return framesZipPath;
    }

    public final String getOriginalFilePath() {
        return originalFilePath;
    }

    public final SegmentClipInfo getOriginalVideoCutInfo() {
        return originalVideoCutInfo;
    }

    public final long getOriginalVideoDuration() {
        return originalVideoDuration;
    }

    public final long getUpdateTime() {
        return updateTime;
    }

    public final String getUploadedZipUri() {
        return uploadedZipUri;
    }

    public final String getVideoId() {
        return videoId;
    }

    @Override
    public final int hashCode() {
        // The hash includes the mutable fields, so it changes after any setter call. The two long
        // fields are boxed into the array before hashing.
        return Objects.hash(getObjects());
    }

    public final void setFramesZipPath(String framesZipPath) {
        this.framesZipPath = framesZipPath;
    }

    public final void setOriginalFilePath(String originalFilePath) {
        this.originalFilePath = originalFilePath;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final void setUploadedZipUri(String uploadedZipUri) {
        this.uploadedZipUri = uploadedZipUri;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public final String toString() {
        // Prints the eight values in getObjects order, comma separated after the class name.
        return FormatUtils.format2("VideoFramesUploadTask:%s,%s,%s,%s,%s,%s,%s,%s", getObjects());
    }

    public static final VideoFramesUploadTaskCreator CREATOR = new VideoFramesUploadTaskCreator((byte) 0);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written in declaration order, with the cut info as a nested Parcelable; a
        // reader has to take them back in this same order.
        parcel.writeString(awemeId);
        parcel.writeString(videoId);
        parcel.writeString(originalFilePath);
        parcel.writeParcelable(originalVideoCutInfo, i);
        parcel.writeLong(originalVideoDuration);
        parcel.writeLong(updateTime);
        parcel.writeString(framesZipPath);
        parcel.writeString(uploadedZipUri);
    }
}
