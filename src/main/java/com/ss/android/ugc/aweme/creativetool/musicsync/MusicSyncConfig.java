/*
 * Holds a music segment, its clip information, the matching video segments and a sync index in
 * final fields, and implements Parcelable through MusicSyncConfigCreator. equals, hashCode and
 * toString all work from the array built by values(), so a new field has to be added there as well
 * as to the parcel code. writeToParcel emits the fields in declaration order, with the list
 * written as a count plus its elements, and a reader must follow that order.
 */
package com.ss.android.ugc.aweme.creativetool.musicsync;

import app.feed.FormatUtils;
import app.feed.MusicSyncConfigCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo;

import java.util.List;
import java.util.Objects;

/**
 * 音乐卡点配置
 */
public final class MusicSyncConfig implements Parcelable {

    public static final Parcelable.Creator<MusicSyncConfig> CREATOR = new MusicSyncConfigCreator();

    /**
     * 音乐片段
     */
    public final MusicSegmentInfo musicSegment;
    /**
     * 片段裁剪信息
     */
    public final SegmentClipInfo clipInfo;
    /**
     * 对应的视频片段
     */
    public final List<VideoSegmentInfo> videoSegments;
    /**
     * Written last in the parcel, and boxed to Integer inside values().
     */
    public final int syncIndex;

    public MusicSyncConfig(
            MusicSegmentInfo musicSegment,
            SegmentClipInfo clipInfo,
            List<VideoSegmentInfo> videoSegments,
            int syncIndex
    ) {
        this.musicSegment = musicSegment;
        this.clipInfo = clipInfo;
        this.videoSegments = videoSegments;
        this.syncIndex = syncIndex;
    }

    private Object[] values() {
        return new Object[]{musicSegment, clipInfo, videoSegments, syncIndex};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o instanceof MusicSyncConfig) {
                MusicSyncConfig musicSyncConfig = (MusicSyncConfig) o;
                return FormatUtils.arrayEquals(musicSyncConfig.values(), values());
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // values() is passed straight through as the varargs array, so the hash equals
        // Arrays.hashCode over the four fields in their listed order.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("MusicSyncConfig:%s,%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Nested objects are written with flags 0 rather than the incoming flags; musicSegment and
        // clipInfo must be non-null or this throws NullPointerException.
        musicSegment.writeToParcel(parcel, 0);
        clipInfo.writeToParcel(parcel, 0);
        List<VideoSegmentInfo> list = videoSegments;
        int size = list.size();
        // The count goes before the elements so a reader knows how many VideoSegmentInfo records
        // follow; a null list throws at size().
        parcel.writeInt(size);

        for (VideoSegmentInfo videoSegmentInfo : list) {
            videoSegmentInfo.writeToParcel(parcel, 0);
        }

        parcel.writeInt(syncIndex);
    }
}
