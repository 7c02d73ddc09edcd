/*
 * Models one video segment of an edit: its video and audio paths, file info, optional cut info,
 * description, MIME type, an animation value and an optional music-sync clip info. The no-argument
 * constructor fills in defaults, the component and copy methods follow the constructor's
 * eight-argument order, and equals, hashCode and toString all work on the same eight values from
 * getObjects. writeToParcel writes the fields in declaration order, with a presence flag before
 * each of the two nullable nested objects.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.EditVideoSegmentConvertDataCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import java.util.Objects;

public final class EditVideoSegmentConvertData implements Parcelable {

    public static final Parcelable.Creator<EditVideoSegmentConvertData> CREATOR = new EditVideoSegmentConvertDataCreator();
    /**
     * Without a SerializedName, Gson maps this field and the next three by their Java names, while
     * the last four fields use the keys given in their annotations.
     */
    public String videoPath;
    public String audioPath;
    public VideoFileInfoConvertData videoFileInfo;
    public VideoCutInfoData videoCutInfo;
    @SerializedName("desc")
    public String desc;
    @SerializedName("mimeType")
    public String mimeType;
    @SerializedName("animation")
    public int animation;
    @SerializedName("music_sync_origin_clip_info")
    public SegmentClipInfo musicSYncClipInfo;

    public EditVideoSegmentConvertData() {
        // Defaults give empty paths, text and MIME type, animation 0, no cut info and no clip
        // info, but a non-null file info object, which writeToParcel needs because it writes that
        // field without a null check.
        this("", "", new VideoFileInfoConvertData(0, 0, 0L, 0, 0, -1), null, "", "", 0, null);
    }

    public EditVideoSegmentConvertData(String videoPath, String audioPath, VideoFileInfoConvertData videoFileInfo, VideoCutInfoData videoCutInfo, String desc, String mimeType, int animation, SegmentClipInfo musicSYncClipInfo) {
        this.videoPath = videoPath;
        this.audioPath = audioPath;
        this.videoFileInfo = videoFileInfo;
        this.videoCutInfo = videoCutInfo;
        this.desc = desc;
        this.mimeType = mimeType;
        this.animation = animation;
        this.musicSYncClipInfo = musicSYncClipInfo;
    }

    /**
     * Order here is the order equals compares and toString prints; it must keep eight entries to
     * match the eight %s slots in the toString pattern.
     */
    private Object[] getObjects() {
        return new Object[]{videoPath, audioPath, videoFileInfo, videoCutInfo, desc, mimeType, animation, musicSYncClipInfo};
    }

    public final String component1() {
        return this.videoPath;
    }

    public final String component2() {
        return this.audioPath;
    }

    public final VideoFileInfoConvertData component3() {
        return this.videoFileInfo;
    }

    public final VideoCutInfoData component4() {
        return this.videoCutInfo;
    }

    public final String component5() {
        return this.desc;
    }

    public final String component6() {
        return this.mimeType;
    }

    public final int component7() {
        return this.animation;
    }

    public final SegmentClipInfo component8() {
        return this.musicSYncClipInfo;
    }

    public final EditVideoSegmentConvertData copy(String videoPath, String audioPath, VideoFileInfoConvertData videoFileInfo, VideoCutInfoData videoCutInfo, String desc, String mimeType, int animation, SegmentClipInfo musicSYncClipInfo) {
        return new EditVideoSegmentConvertData(videoPath, audioPath, videoFileInfo, videoCutInfo, desc, mimeType, animation, musicSYncClipInfo);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditVideoSegmentConvertData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((EditVideoSegmentConvertData) o).getObjects(), this.getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getObjects());
    }

    public final void setAnimation(int n) {
        this.animation = n;
    }

    public final void setAudioPath(String string) {
        this.audioPath = string;
    }

    public final void setDesc(String string) {
        this.desc = string;
    }

    public final void setMimeType(String string) {
        this.mimeType = string;
    }

    public final void setMusicSYncClipInfo(SegmentClipInfo segmentClipInfo) {
        this.musicSYncClipInfo = segmentClipInfo;
    }

    public final void setVideoCutInfo(VideoCutInfoData videoCutInfoData) {
        this.videoCutInfo = videoCutInfoData;
    }

    public final void setVideoFileInfo(VideoFileInfoConvertData videoFileInfoConvertData) {
        this.videoFileInfo = videoFileInfoConvertData;
    }

    public final void setVideoPath(String string) {
        this.videoPath = string;
    }

    @Override
    public final String toString() {
        return FormatUtils.format("EditVideoSegmentConvertData:%s,%s,%s,%s,%s,%s,%s,%s", this.getObjects());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.videoPath);
        parcel.writeString(this.audioPath);
        // The file info has no presence flag, so a null value here ends in a NullPointerException;
        // cut info and clip info, by contrast, are each preceded by 1 when present or 0 when null.
        this.videoFileInfo.writeToParcel(parcel, 0);
        VideoCutInfoData value = this.videoCutInfo;
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.desc);
        parcel.writeString(this.mimeType);
        parcel.writeInt(this.animation);
        SegmentClipInfo value1 = this.musicSYncClipInfo;
        if (value1 != null) {
            parcel.writeInt(1);
            value1.writeToParcel(parcel, 0);
            // Returning after the present case writes the same bytes as an else branch would:
            // either 1 plus the clip info, or just 0.
            return;
        }
        parcel.writeInt(0);
    }
}
