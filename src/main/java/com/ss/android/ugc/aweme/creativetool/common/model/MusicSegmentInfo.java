/*
 * Holds one music segment for the editor: a path, its AVMusic, an optional measured duration, a
 * clip range and a loop flag, named for Gson and passed between components as a Parcel. The trim
 * range is kept in two places, this object's SegmentClipInfo and the AVMusic's MusicTrimInfo, and
 * setTrimInfo and clampTrim update both. The SegmentClipInfo is built lazily by getTrimInfo from
 * the track length, so callers should read it through that getter rather than the field. Duration
 * getters fall back in turn from the cut limit to shoot duration, measured duration and then music
 * duration scaled by 1000.
 */
package com.ss.android.ugc.aweme.creativetool.common.model;

import app.feed.FormatUtils;
import app.feed.MusicSegmentInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.model.AVMusic;
import com.ss.android.ugc.aweme.creativetool.model.MusicTrimInfo;

import java.util.Objects;

public final class MusicSegmentInfo implements Parcelable {
    public static final Creator<MusicSegmentInfo> CREATOR = new MusicSegmentInfoCreator();

    @SerializedName("path")
    public final String path;

    @SerializedName("music")
    public final AVMusic music;

    @SerializedName("real_duration")
    public final Long realDuration;

    @SerializedName("trim_info")
    public SegmentClipInfo trimInfo;
    @SerializedName("looper_play")
    public boolean looperPlay;
    /** Set while the segment's track in the editor is out of date; cleared when the track is added again. Neither parcelled nor serialized. */
    public transient boolean isDirty;

    public MusicSegmentInfo() {
        // Mask 31 sets bits 1, 2, 4 and 8, so the result has path "", a new AVMusic, no
        // realDuration and no trimInfo; looperPlay is false.
        this(null, null, null, null, 31);
    }

    public MusicSegmentInfo(
            String str,
            AVMusic aVMusic,
            Long l,
            SegmentClipInfo segmentClipInfo,
            boolean z) {
        this.path = str;
        this.music = aVMusic;
        this.realDuration = l;
        this.trimInfo = segmentClipInfo;
        this.looperPlay = z;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public MusicSegmentInfo(String str, AVMusic aVMusic, Long l, SegmentClipInfo segmentClipInfo, int i) {
        // looperPlay is always false here whatever the mask; for example mask 8 keeps path, music
        // and realDuration and drops only the clip.
        this((i & 1) != 0 ? "" : str,
                (i & 2) != 0 ? new AVMusic(null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, 524287) : aVMusic,
                (i & 4) != 0 ? null : l,
                (i & 8) != 0 ? null : segmentClipInfo,
                false);
    }

    public static void setTrimRange(MusicSegmentInfo musicSegmentInfo, int i, int i2) {
        // The segment's AVMusic must be non-null here; a missing MusicTrimInfo is created before
        // the range is written.
        if (musicSegmentInfo.music.trimInfo == null) {
            musicSegmentInfo.music.trimInfo = new MusicTrimInfo(0, 7);
        }
        MusicTrimInfo musicTrimInfo = musicSegmentInfo.music.trimInfo;
        if (musicTrimInfo != null) {
            musicTrimInfo.trimIn = i;
            musicTrimInfo.trimOut = i2;
        }
    }

    private Object[] fieldValues() {
        return new Object[]{path, music, realDuration, trimInfo, looperPlay};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final SegmentClipInfo getTrimInfo() {

        if (trimInfo == null) {
            long duration;
            // For example shootDuration 15 gives an end of 15000; with no shoot duration and
            // realDuration 30000 the end is 30000.
            if (music.shootDuration > 0) {
                duration = music.shootDuration * 1000L;
            } else {
                duration = realDuration != null ? realDuration.longValue() : music.duration * 1000L;
            }
            // Mask 28 keeps start 0 and the computed end and sets volume and speed to 1.0, with
            // rotate 0.
            trimInfo = new SegmentClipInfo(0, duration, 0.0f, 0f, 28, (byte) 0);
        }

        return trimInfo;
    }

    public final void setVolume(float f) {
        getTrimInfo().volume = f;
    }

    public final void setTrimInfo(SegmentClipInfo segmentClipInfo) {
        // getTrimInfo first makes sure a clip exists, then only start and end are taken from the
        // argument, so the current volume and speed stay.
        getTrimInfo().setRange(segmentClipInfo);
        // The range is narrowed from long to int for the AVMusic's trim info.
        setTrimRange(this, (int) segmentClipInfo.start, (int) segmentClipInfo.end);
    }

    public final long getDuration() {

        if (this.realDuration != null) {
            return this.realDuration.longValue();
        }
        return ((long) this.music.duration) * 1000;
    }

    public final long getMusicDuration() {
        if (music.shootDuration > 0) {
            return ((long) music.shootDuration) * 1000;
        }
        return getDuration();
    }

    public final long getPlayDuration() {
        MusicTrimInfo musicTrimInfo = music.trimInfo;
        if (musicTrimInfo != null) {
            int i = musicTrimInfo.maxCutDuration;
            if (i > 0) {
                // A positive cut limit wins over every length, without any scaling.
                return i;
            }
        }
        return getMusicDuration();
    }

    public final MusicSegmentInfo copy() {
        // Going through getTrimInfo gives the copy a concrete clip and also fills this object's
        // own trimInfo if it was null.
        SegmentClipInfo trimInfo = getTrimInfo();

        long j = trimInfo.start;

        long j2 = trimInfo.end;

        float f = trimInfo.volume;

        float f2 = trimInfo.speed;

        // The new object starts with isDirty false.
        return new MusicSegmentInfo(this.path, music.copy(), this.realDuration, SegmentClipInfo.of(j, j2, f, f2, trimInfo.rotate), this.looperPlay);
    }

    // Moves the trim start back so that the cut still fits inside the track.
    public final void clampTrim() {

        // Example: length 30000, cut 15000, start 20000 gives 35000 > 30000, so the range becomes
        // 15000..30000; a cut longer than the track gives start 0.
        if (getTrimInfo().start + this.music.trimInfo.maxCutDuration > getDuration()) {
            long duration = getDuration() - this.music.trimInfo.maxCutDuration;
            if (duration < 0) {
                duration = 0L;
            }
            setTrimInfo(new SegmentClipInfo(duration, getDuration(), 0.0f, 0f, 28, (byte) 0));
        }
    }

    public final boolean isFullLength() {
        // A music range whose end is not after its begin never counts as full length.
        return getTrimInfo().start == music.musicBeginTime && getTrimInfo().end == music.musicEndTime && music.musicEndTime > music.musicBeginTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // isDirty is not among fieldValues, so it never affects equals, hashCode or toString.
        return (obj instanceof MusicSegmentInfo) && FormatUtils.arrayEquals(((MusicSegmentInfo) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("MusicSegmentInfo:%s,%s,%s,%s,%s", fieldValues());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcel values are read back by position, so the reader must take them in this order;
        // each nullable value is preceded by a 1 or 0 presence flag.
        parcel.writeString(this.path);
        parcel.writeParcelable(this.music, i);
        Long l = this.realDuration;
        if (l != null) {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        } else {
            parcel.writeInt(0);
        }
        SegmentClipInfo segmentClipInfo = this.trimInfo;
        if (segmentClipInfo != null) {
            parcel.writeInt(1);
            segmentClipInfo.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.looperPlay ? 1 : 0);
    }
}
