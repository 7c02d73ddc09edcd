/*
 * Records a multi-segment edit: the list of segment records, a start and end time, an
 * original-volume level, the concatenated output path, a single-video switch, left and right
 * slider positions and an optional music-sync clip info. Gson reads and writes it under the
 * snake_case keys in the annotations, and the Parcelable form writes the nine values in
 * declaration order. equals, hashCode and toString all work through the nine-entry array from
 * getObjects.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.EmptyList;
import app.feed.FormatUtils;
import app.feed.MultiEditVideoRecordDataConvertDataCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import java.util.List;
import java.util.Objects;

public final class MultiEditVideoRecordDataConvertData implements Parcelable {

    public static final Parcelable.Creator<MultiEditVideoRecordDataConvertData> CREATOR = new MultiEditVideoRecordDataConvertDataCreator();
    @SerializedName("segment_list")
    public List<MultiEditVideoSegmentRecordDataConvertData> segmentList;
    @SerializedName("start_time")
    public long startTime;
    @SerializedName("end_time")
    public long endTime;
    @SerializedName("origin_volume")
    public float originVolume;
    @SerializedName("new_concat_video")
    public MediaPathConvertData newConcatVideo;
    @SerializedName("is_single_video")
    public boolean isSingleVideo;
    @SerializedName("left_slide_x")
    public float leftSlideX;
    @SerializedName("right_slide_x")
    public float rightSlideX;
    @SerializedName("music_sync_origin_clip_info")
    public SegmentClipInfo musicSyncClipInfo;

    public MultiEditVideoRecordDataConvertData() {
        // Defaults are an empty segment list, zero times, an original volume of 0.5, a fresh
        // MediaPathConvertData, isSingleVideo true, both slider positions at 0 and no clip info.
        this(EmptyList.INSTANCE, 0L, 0L, 0.5f, new MediaPathConvertData(), true, 0.0f, 0.0f, null);
    }

    public MultiEditVideoRecordDataConvertData(List<MultiEditVideoSegmentRecordDataConvertData> segmentList, long startTime, long endTime, float originVolume, MediaPathConvertData newConcatVideo, boolean isSingleVideo, float leftSlideX, float rightSlideX, SegmentClipInfo musicSyncClipInfo) {
        this.segmentList = segmentList;
        this.startTime = startTime;
        this.endTime = endTime;
        this.originVolume = originVolume;
        this.newConcatVideo = newConcatVideo;
        this.isSingleVideo = isSingleVideo;
        this.leftSlideX = leftSlideX;
        this.rightSlideX = rightSlideX;
        this.musicSyncClipInfo = musicSyncClipInfo;
    }

    /**
     * Entries follow field order, so equals compares field by field and toString fills its nine %s
     * slots one to one.
     */
    private Object[] getObjects() {
        return new Object[]{segmentList, startTime, endTime, originVolume, newConcatVideo, isSingleVideo, leftSlideX, rightSlideX, musicSyncClipInfo};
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
        if (!(o instanceof MultiEditVideoRecordDataConvertData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((MultiEditVideoRecordDataConvertData) o).getObjects(), getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("MultiEditVideoRecordDataConvertData:%s,%s,%s,%s,%s,%s,%s,%s,%s", getObjects());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Segments are written as a count followed by each segment's fields inline, so the list
        // and every element in it must be non-null.
        List<MultiEditVideoSegmentRecordDataConvertData> list = segmentList;
        parcel.writeInt(list.size());
        for (MultiEditVideoSegmentRecordDataConvertData item : list) {
            item.writeToParcel(parcel, 0);
        }
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeFloat(originVolume);
        // The concatenated video is written with no presence flag, so it must be non-null; only
        // the clip info at the end carries a 1 or 0 marker.
        newConcatVideo.writeToParcel(parcel, 0);
        parcel.writeInt(isSingleVideo ? 1 : 0);
        parcel.writeFloat(leftSlideX);
        parcel.writeFloat(rightSlideX);
        SegmentClipInfo value = musicSyncClipInfo;
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
