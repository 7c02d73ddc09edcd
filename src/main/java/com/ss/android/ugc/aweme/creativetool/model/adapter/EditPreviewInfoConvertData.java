/*
 * Describes an edit preview: an ordered list of video segments, a preview size, scene in and out
 * times, an optional music-sync clip info and the draft directory it started from. The component
 * and copy methods follow the constructor's argument order, while equals, hashCode and toString
 * compare and print the seven values in getObjects. writeToParcel writes those same seven values,
 * with the segments written inline and the clip info behind a presence flag.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.EditPreviewInfoConvertDataCreator;
import app.feed.EmptyList;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.common.model.SegmentClipInfo;

import java.util.List;
import java.util.Objects;

public final class EditPreviewInfoConvertData implements Parcelable {

    public static final Parcelable.Creator<EditPreviewInfoConvertData> CREATOR = new EditPreviewInfoConvertDataCreator();
    /**
     * Set once at construction; this is the directory that equals, hashCode and the parcel carry,
     * whereas draftDir below is neither compared nor parcelled.
     */
    public final String initDraftDir;
    public List<EditVideoSegmentConvertData> videoList;
    public int previewWidth;
    public int previewHeight;
    public long sceneIn;
    public long sceneOut;
    @SerializedName("music_sync_origin_clip_info")
    public SegmentClipInfo musicSyncClipInfo;
    /**
     * Starts equal to initDraftDir and is read through getDraftDir; because it is left out of
     * getObjects and writeToParcel, two objects whose draftDir values differ still compare equal.
     */
    public String draftDir;

    public EditPreviewInfoConvertData() {
        // Defaults to an empty segment list, a 720 by 1280 preview, zero scene times, no clip info
        // and an empty draft directory.
        this(EmptyList.INSTANCE, 720, 1280, 0L, 0L, null, "");
    }

    public EditPreviewInfoConvertData(List<EditVideoSegmentConvertData> videoList, int previewWidth, int previewHeight, long sceneIn, long sceneOut, SegmentClipInfo musicSyncClipInfo, String initDraftDir) {
        this.videoList = videoList;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.sceneIn = sceneIn;
        this.sceneOut = sceneOut;
        this.musicSyncClipInfo = musicSyncClipInfo;
        this.initDraftDir = initDraftDir;
        this.draftDir = initDraftDir;
    }

    private final String component7() {
        return this.initDraftDir;
    }

    private Object[] getObjects() {
        return new Object[]{videoList, previewWidth, previewHeight, sceneIn, sceneOut, musicSyncClipInfo, initDraftDir};
    }

    public final List<EditVideoSegmentConvertData> component1() {
        return this.videoList;
    }

    public final int component2() {
        return this.previewWidth;
    }

    public final int component3() {
        return this.previewHeight;
    }

    public final long component4() {
        return this.sceneIn;
    }

    public final long component5() {
        return this.sceneOut;
    }

    public final SegmentClipInfo component6() {
        return this.musicSyncClipInfo;
    }

    /**
     * Builds a fresh instance from the arguments alone, so the new object's draftDir is reset to
     * the initDraftDir argument and does not come from this one.
     */
    public final EditPreviewInfoConvertData copy(List<EditVideoSegmentConvertData> videoList, int previewWidth, int previewHeight, long sceneIn, long sceneOut, SegmentClipInfo musicSyncClipInfo, String initDraftDir) {
        return new EditPreviewInfoConvertData(videoList, previewWidth, previewHeight, sceneIn, sceneOut, musicSyncClipInfo, initDraftDir);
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
        if (!(o instanceof EditPreviewInfoConvertData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((EditPreviewInfoConvertData) o).getObjects(), this.getObjects());
    }

    public final String getDraftDir() {
        return this.draftDir;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getObjects());
    }

    public final void setMusicSyncClipInfo(SegmentClipInfo segmentClipInfo) {
        this.musicSyncClipInfo = segmentClipInfo;
    }

    public final void setPreviewHeight(int n) {
        this.previewHeight = n;
    }

    public final void setPreviewWidth(int n) {
        this.previewWidth = n;
    }

    public final void setSceneIn(long l) {
        this.sceneIn = l;
    }

    public final void setSceneOut(long l) {
        this.sceneOut = l;
    }

    public final void setVideoList(List<EditVideoSegmentConvertData> list) {
        this.videoList = list;
    }

    @Override
    public final String toString() {
        return FormatUtils.format("EditPreviewInfoConvertData:%s,%s,%s,%s,%s,%s,%s", this.getObjects());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Segments are written as a count followed by each segment's own fields, with no per-item
        // null marker or class name, so every element must be non-null and the reader must know
        // their type.
        List<EditVideoSegmentConvertData> list1 = this.videoList;
        parcel.writeInt(list1.size());
        for (EditVideoSegmentConvertData item : list1) {
            item.writeToParcel(parcel, 0);
        }
        parcel.writeInt(this.previewWidth);
        parcel.writeInt(this.previewHeight);
        parcel.writeLong(this.sceneIn);
        parcel.writeLong(this.sceneOut);
        SegmentClipInfo value = this.musicSyncClipInfo;
        // A 1 flag followed by the clip info, or a lone 0 when it is null, lets the reader tell an
        // absent value apart from data.
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.initDraftDir);
    }
}
