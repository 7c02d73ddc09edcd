/*
 * Records one segment of a multi-segment edit: draft and output media paths, video and audio
 * speed, start and end times, video length, a draft audio path, an animation value and an optional
 * music-sync clip info. Gson maps each field by its annotated key, and writeToParcel writes the
 * ten values in declaration order. equals, hashCode and toString go through the same ten entries
 * from getObjects.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.FormatUtils;
import app.feed.MultiEditVideoSegmentRecordDataConvertDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import java.util.Objects;

public final class MultiEditVideoSegmentRecordDataConvertData implements Parcelable {

    public static final Parcelable.Creator<MultiEditVideoSegmentRecordDataConvertData> CREATOR = new MultiEditVideoSegmentRecordDataConvertDataCreator();
    @SerializedName("new_draft_video_path")
    public MediaPathConvertData newDraftVideoPath;
    @SerializedName("new_video_path")
    public MediaPathConvertData newVideoPath;
    @SerializedName("speed")
    public float speed;
    @SerializedName("audio_speed")
    public float audioSpeed;
    /**
     * This key and the next are camelCase, unlike the snake_case keys around them, so JSON must
     * use exactly startTime and endTime for these two fields to be filled.
     */
    @SerializedName("startTime")
    public long startTime;
    @SerializedName("endTime")
    public long endTime;
    @SerializedName("video_length")
    public long videoLength;
    @SerializedName("draft_audio_path")
    public String draftAudioPath;
    @SerializedName("animation")
    public int animation;
    @SerializedName("music_sync_origin_clip_info")
    public SegmentClipInfo musicSyncClipInfo;

    public MultiEditVideoSegmentRecordDataConvertData() {
        // Each path gets its own new MediaPathConvertData instead of one shared object; both
        // speeds default to 1.0, all times and the length to 0, the audio path to an empty string,
        // animation to 0 and clip info to null.
        this(new MediaPathConvertData(), new MediaPathConvertData(), 1.0f, 1.0f, 0L, 0L, 0L, "", 0, null);
    }

    public MultiEditVideoSegmentRecordDataConvertData(MediaPathConvertData newDraftVideoPath, MediaPathConvertData newVideoPath, float speed, float audioSpeed, long startTime, long endTime, long videoLength, String draftAudioPath, int animation, SegmentClipInfo musicSyncClipInfo) {
        this.newDraftVideoPath = newDraftVideoPath;
        this.newVideoPath = newVideoPath;
        this.speed = speed;
        this.audioSpeed = audioSpeed;
        this.startTime = startTime;
        this.endTime = endTime;
        this.videoLength = videoLength;
        this.draftAudioPath = draftAudioPath;
        this.animation = animation;
        this.musicSyncClipInfo = musicSyncClipInfo;
    }

    private Object[] getObjects() {
        return new Object[]{newDraftVideoPath, newVideoPath, speed, audioSpeed, startTime, endTime, videoLength, draftAudioPath, animation, musicSyncClipInfo};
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
        if (!(o instanceof MultiEditVideoSegmentRecordDataConvertData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MultiEditVideoSegmentRecordDataConvertData) o).getObjects(), getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("MultiEditVideoSegmentRecordDataConvertData:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", getObjects());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Both path objects are written inline without a presence flag, so neither may be null
        // when parcelling; the clip info at the end is the only field marked with 1 or 0.
        newDraftVideoPath.writeToParcel(parcel, 0);
        newVideoPath.writeToParcel(parcel, 0);
        parcel.writeFloat(speed);
        parcel.writeFloat(audioSpeed);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeLong(videoLength);
        parcel.writeString(draftAudioPath);
        parcel.writeInt(animation);
        SegmentClipInfo value = musicSyncClipInfo;
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
