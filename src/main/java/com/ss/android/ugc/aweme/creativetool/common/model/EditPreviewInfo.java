/*
 * Mutable holder of what the edit preview page needs: video segments or an image album, the
 * preview config, music and clip ranges, audio recorder settings and an optional time effect. The
 * result's length comes from clipInfo stretched by the time effect: getTimeEffectOffset feeds
 * getEndTime, which feeds getDuration. writeToParcel flattens all eight fields in declaration
 * order, with presence flags only for those allowed to be null.
 */
package com.ss.android.ugc.aweme.creativetool.common.model;

import app.feed.EditPreviewInfoCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.creativetool.effects.EffectsItem;
import com.ss.android.ugc.aweme.creativetool.integration.mode.IPreviewPageData;
import com.ss.android.ugc.aweme.creativetool.photomode.model.ImageAlbumData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * All data required for the edit preview page.
 */
public final class EditPreviewInfo implements IPreviewPageData {

	/**
	 * writeToParcel and getSegmentMode call size() on this list, so it must be non-null there;
	 * copySegments and isMultiContent accept null.
	 */
	@SerializedName(value = "video_segments")
	public List<VideoSegmentInfo> segments;

	/**
	 * Preview config.
	 */
	@SerializedName(value = "preview_config")
	public EditPreviewConfig previewConfig;

	@SerializedName(value = "music_segment")
	public MusicSegmentInfo musicSegment;

	/**
	 * Must be non-null for getDuration and getEndTime, which read its start and end.
	 */
	@SerializedName(value = "clip_info")
	public SegmentClipInfo clipInfo;

	@SerializedName(value = "music_sync_origin_clip_info")
	public SegmentClipInfo musicSyncClipInfo;

	@SerializedName(value = "audio_recorder_param")
	public AudioRecorderParam audioRecorderParam;

	/**
	 * time effect
	 */
	@SerializedName(value = "time_effect")
	public EffectsItem timeEffect;

	/**
	 * image data
	 */
	@SerializedName(value = "image_album_data")
	public ImageAlbumData imageAlbumData;

	/** A photo-mode edit carries its images in imageAlbumData instead of video segments. */
	public boolean isPhotoMode() {
		return imageAlbumData != null;
	}

	public EditPreviewInfo(
		final List<VideoSegmentInfo> segments,
		final EditPreviewConfig previewConfig,
		final MusicSegmentInfo musicSegment,
		final SegmentClipInfo clipInfo,
		final SegmentClipInfo musicSyncClipInfo,
		final AudioRecorderParam audioRecorderParam,
		final EffectsItem timeEffect,
		final ImageAlbumData imageAlbumData
	) {
		this.segments = segments;
		this.previewConfig = previewConfig;
		this.musicSegment = musicSegment;
		this.clipInfo = clipInfo;
		this.musicSyncClipInfo = musicSyncClipInfo;
		this.audioRecorderParam = audioRecorderParam;
		this.timeEffect = timeEffect;
		this.imageAlbumData = imageAlbumData;
	}

	/**
	 * Each set bit in {@code defaults} replaces the matching argument with its default value; the
	 * default clip spans the summed duration of all segments.
	 */
	public EditPreviewInfo(
		final List ss,
		final EditPreviewConfig pc,
		final MusicSegmentInfo ms,
		final SegmentClipInfo ci,
		final SegmentClipInfo mc,
		final AudioRecorderParam audio,
		final ImageAlbumData imageData,
		final int defaults
	) {
		// Bit 0x1 gives an empty list, 0x2 a no-argument EditPreviewConfig, 0x4 a null music
		// segment, 0x10 a null sync clip, 0x20 a new AudioRecorderParam and 0x80 a null album. Bit
		// 0x40 is not read, and timeEffect is always null.
		@SuppressWarnings("unchecked") final List<VideoSegmentInfo> segments =
			(defaults & 0x00000001) != 0 ? new ArrayList<VideoSegmentInfo>() : ss;
		final EditPreviewConfig previewConfig =
			(defaults & 0x00000002) != 0 ? new EditPreviewConfig() : pc;
		final MusicSegmentInfo musicSegment =
			(defaults & 0x00000004) != 0 ? null : ms;
		SegmentClipInfo clipInfo;
		{
			SegmentClipInfo temp;
			// The default clip starts at 0 and ends at the summed play durations of the already
			// resolved list, each cast to int before adding. Segments of 3000 and 4500 give an end
			// of 7500, and an empty list gives 0. If bit 0x1 is clear, ss must be non-null here.
			if ((defaults & 0x00000008) != 0) {
				int tempEnd = 0;
				for (final VideoSegmentInfo video : segments)
					tempEnd += (int) video.getPlayDuration();
				temp = new SegmentClipInfo(0L, tempEnd, 1F, 0F, 24, (byte) 0);
			} else
				temp = ci;
			clipInfo = temp;
		}
		final SegmentClipInfo musicSyncClipInfo =
			(defaults & 0x00000010) != 0 ? null : mc;
		final AudioRecorderParam audioRecorderParam =
			(defaults & 0x00000020) != 0 ? new AudioRecorderParam() : audio;
		final ImageAlbumData imageAlbumData =
			(defaults & 0x00000080) != 0 ? null : imageData;
		this.segments = segments;
		this.previewConfig = previewConfig;
		this.musicSegment = musicSegment;
		this.clipInfo = clipInfo;
		this.musicSyncClipInfo = musicSyncClipInfo;
		this.audioRecorderParam = audioRecorderParam;
		this.timeEffect = null;
		this.imageAlbumData = imageAlbumData;
	}

	private Object[] getValues() {
		return new Object[] {
			segments,
			previewConfig,
			musicSegment,
			clipInfo,
			musicSyncClipInfo,
			audioRecorderParam,
			timeEffect,
			imageAlbumData
		};
	}

	public final long getDuration() {
		return getEndTime() - clipInfo.start;
	}

	/**
	 * Example: a clip end of 7500 with an offset of 2000 gives 9500, and with a clip start of 500,
	 * getDuration then gives 9000.
	 */
	public final long getEndTime() {
		return clipInfo.end + getTimeEffectOffset();
	}

	/**
	 * Extra length added by the time effect's speed over its range.
	 */
	public final int getTimeEffectOffset() {
		// Dividing the range by speed and subtracting the range gives the extra length, truncated
		// by the int cast. For a range of 1000 to 3000, speed 0.5 gives 4000 - 2000 = 2000, while
		// speed 2 gives 1000 - 2000 = -1000, shortening the result.
		return timeEffect != null
			? (int) ((timeEffect.endTime - timeEffect.startTime) / timeEffect.speed) -
						(timeEffect.endTime - timeEffect.startTime)
			: 0;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Null segments give an empty list; otherwise the new list holds segment.copy() of each
	 * element in order, and adding to or removing from it leaves this list alone.
	 */
	public final List<VideoSegmentInfo> copySegments() {
		final List<VideoSegmentInfo> result = new ArrayList<>();
		if (segments == null) return result;
		for (final VideoSegmentInfo segment : segments) result.add(segment.copy());
		return result;
	}

	/**
	 * Returns 1 for two or more segments and 0 for zero or one; unlike isMultiContent, it needs
	 * segments to be non-null.
	 */
	public final int getSegmentMode() {
		return segments.size() > 1 ? 1 : 0;
	}

	/** Whether the edit is made of more than one video segment. */
	public final boolean isMultiContent() {
		return segments != null && segments.size() > 1;
	}

	public final boolean isPhotoPreview() {
		return previewConfig.previewMode == 3;
	}

	/**
	 * A photo preview that carries its album of images: the editor works on the images one by one.
	 */
	public final boolean isSelectable() {
		return isPhotoPreview() && imageAlbumData != null;
	}

	public final Integer getImageCount() {
		// Null when there is no album or the album has no image list; otherwise the list size,
		// which may be 0.
		return imageAlbumData != null ? imageAlbumData.imageList != null ? imageAlbumData.imageList.size() : null : null;
	}

	/** The picture count the publish events report: getImageCount. */
	public final Integer getPicCount() {
		return getImageCount();
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof EditPreviewInfo)) return false;
		return FormatUtils.arrayEquals(((EditPreviewInfo) o).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format("EditPreviewInfo:%s,%s,%s,%s,%s,%s,%s,%s", getValues());
	}

	/**
	 * segments, previewConfig and clipInfo are written with no presence flag, so all three must be
	 * non-null. The four nullable objects each get a 1 before their data, or a lone 0.
	 * audioRecorderParam goes through writeParcelable, the only write that receives pcFlags.
	 */
	@Override
	public final void writeToParcel(final Parcel out, final int pcFlags) {
		List<VideoSegmentInfo> value = segments;
		int size = value.size();
		out.writeInt(size);
		for (VideoSegmentInfo segment : value)
			segment.writeToParcel(out, 0);
		previewConfig.writeToParcel(out, 0);
		MusicSegmentInfo element = musicSegment;
		if (element != null) {
			out.writeInt(1);
			element.writeToParcel(out, 0);
		} else out.writeInt(0);
		clipInfo.writeToParcel(out, 0);
		SegmentClipInfo element1 = musicSyncClipInfo;
		if (element1 != null) {
			out.writeInt(1);
			element1.writeToParcel(out, 0);
		} else out.writeInt(0);
		out.writeParcelable(audioRecorderParam, pcFlags);
		EffectsItem timeEffect = this.timeEffect;
		if (timeEffect != null) {
			out.writeInt(1);
			timeEffect.writeToParcel(out, 0);
		} else out.writeInt(0);
		ImageAlbumData imageAlbumData = this.imageAlbumData;
		if (imageAlbumData != null) {
			out.writeInt(1);
			imageAlbumData.writeToParcel(out, 0);
		} else out.writeInt(0);
	}

	public static final Parcelable.Creator<EditPreviewInfo> CREATOR = new EditPreviewInfoCreator();
}
