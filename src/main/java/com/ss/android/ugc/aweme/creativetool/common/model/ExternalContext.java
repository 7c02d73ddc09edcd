package com.ss.android.ugc.aweme.creativetool.common.model;

import app.feed.ExternalContextCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.model.AVEffect;
import com.ss.android.ugc.aweme.creativetool.model.edit.ReplaceMusicContext;
import com.ss.android.ugc.aweme.creativetool.prop.PropContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A model modeling the external context.
 */
public final class ExternalContext implements Parcelable {

	/**
	 * Which challenge does this video belong to.
	 */
	@SerializedName(value = "record_challenge")
	public final AVChallenge challenge;

	/**
	 * The music information for this video.
	 */
	@SerializedName(value = "music_segment_info")
	public final MusicSegmentInfo musicSegmentInfo;

	@SerializedName(value = "video_segments")
	public final List<VideoSegmentInfo> videoSegments;

	/**
	 * Which effect does this video use.
	 */
	@SerializedName(value = "effect_info")
	public final AVEffect effect;

	/**
	 * The duet information for this shot.
	 */
	@SerializedName(value = "duet_info")
	public final DuetContext duet;

	/**
	 * The prop context of current creation.
	 */
	@SerializedName(value = "record_prop_info")
	public PropContext prop;

	/**
	 * The edit context of current creation.
	 */
	@SerializedName(value = "edit_context")
	public EditContext editContext;

	/**
	 * Which replace music does this video use.
	 */
	@SerializedName(value = "replace_music_context")
	public ReplaceMusicContext replaceMusicContext;

	/**
	 * Reuse data of the creation; the record page fills it from its view model before opening the
	 * edit page, when present. Not parcelled, and not part of equals.
	 */
	public ReuseInfo reuseInfo;

	/**
	 * Source and origin data of an earlier edit, carried over when the record page returns to it
	 * (RecordLogicFragment.goToEdit). Not parcelled, and not part of equals.
	 */
	public Object sourceData;
	public Object originData;

	/**
	 * Parameters handed in by an outside caller that started this creation; null for a creation
	 * started inside the app. A runtime value: not parceled, not serialized, not part of equals.
	 */
	public transient Map<String, String> externalParams;

	/**
	 * Title parts the creation's source adds to the caption of a direct publish: the publish
	 * context factories append titlePart, then extraTitlePart, to the edit title when asked to
	 * merge them (PublishContextTransformer.appendTitle; a null part adds nothing). Nothing in the
	 * tree fills them yet. Runtime values: not parcelled, not serialized, not part of equals.
	 */
	public transient PublishTitleInfo titlePart;
	public transient PublishTitleInfo extraTitlePart;

	public ExternalContext(
		final AVChallenge challenge,
		final MusicSegmentInfo musicSegmentInfo,
		final List<VideoSegmentInfo> videoSegments,
		final AVEffect effect,
		final DuetContext duet,
		final PropContext prop,
		final EditContext editContext,
		final ReplaceMusicContext replaceMusicContext
	) {
		this.challenge = challenge;
		this.musicSegmentInfo = musicSegmentInfo;
		this.videoSegments = videoSegments;
		this.effect = effect;
		this.duet = duet;
		this.prop = prop;
		this.editContext = editContext;
		this.replaceMusicContext = replaceMusicContext;
	}

	/**
	 * Each set bit in {@code defaults} replaces the matching argument with null.
	 */
	public ExternalContext(
		final AVChallenge challenge,
		final MusicSegmentInfo musicSegmentInfo,
		final AVEffect effect,
		final DuetContext duet,
		final ReplaceMusicContext replaceMusicContext,
		final int defaults
	) {
		// The shorter form has no segments, prop or edit context arguments, so those are always
		// null and bits 0x4, 0x20 and 0x40 are never read. Example: defaults 0x3 drops challenge
		// and music but keeps effect, duet and replace music.
		this(
			(defaults & 0x00000001) != 0 ? null : challenge,
			(defaults & 0x00000002) != 0 ? null : musicSegmentInfo,
			null,
			(defaults & 0x00000008) != 0 ? null : effect,
			(defaults & 0x00000010) != 0 ? null : duet,
			null,
			null,
			(defaults & 0x00000080) != 0 ? null : replaceMusicContext
		);
	}

	public ExternalContext() {
		// 255 sets every bit, so all eight fields start null.
		this(null, null, null, null, null, 255);
	}

	/**
	 * Same result as calling the eight-argument constructor directly.
	 */
	public static ExternalContext of(
		final AVChallenge challenge,
		final MusicSegmentInfo musicSegmentInfo,
		final List<VideoSegmentInfo> videoSegments,
		final AVEffect effect,
		final DuetContext duet,
		final PropContext prop,
		final EditContext editContext,
		final ReplaceMusicContext replaceMusicContext
	) {
		return new ExternalContext(
			challenge,
			musicSegmentInfo,
			videoSegments,
			effect,
			duet,
			prop,
			editContext,
			replaceMusicContext
		);
	}

	private Object[] getValues() {
		return new Object[] {
			challenge,
			musicSegmentInfo,
			videoSegments,
			effect,
			duet,
			prop,
			editContext,
			replaceMusicContext
		};
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ExternalContext)) return false;
		return FormatUtils.arrayEquals(((ExternalContext) obj).getValues(), getValues());
	}

	/**
	 * prop, editContext and replaceMusicContext can be reassigned after construction, and every
	 * field feeds the hash. Do not change them while the object is a key in a hash-based
	 * collection.
	 */
	@Override
	public final int hashCode() {
		return java.util.Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format("ExternalContext:%s,%s,%s,%s,%s,%s,%s,%s", getValues());
	}

	/**
	 * Fields go out in declaration order, which the creator must mirror. challenge, effect and
	 * replaceMusicContext go through writeParcelable, which accepts null. The others get a 1/0
	 * marker first, and the segment list also writes its size before its items.
	 */
	@Override
	public final void writeToParcel(final Parcel out, final int pcFlags) {
		out.writeParcelable(challenge, pcFlags);
		final MusicSegmentInfo nullableMS = musicSegmentInfo;
		if (nullableMS != null) {
			out.writeInt(1);
			nullableMS.writeToParcel(out, 0);
		} else
			out.writeInt(0);
		final List<VideoSegmentInfo> value = videoSegments;
		if (value != null) {
			out.writeInt(1);
			final int size = value.size();
			out.writeInt(size);
			for (final VideoSegmentInfo segment : value) segment.writeToParcel(out, 0);
		} else {
			out.writeInt(0);
		}
		out.writeParcelable(effect, pcFlags);
		final DuetContext nullableDC = duet;
		if (nullableDC != null) {
			out.writeInt(1);
			nullableDC.writeToParcel(out, 0);
		} else
			out.writeInt(0);
		final PropContext nullableProp = prop;
		if (nullableProp != null) {
			out.writeInt(1);
			nullableProp.writeToParcel(out, 0);
		} else
			out.writeInt(0);
		final EditContext nullableEC = editContext;
		if (nullableEC != null) {
			out.writeInt(1);
			nullableEC.writeToParcel(out, 0);
		} else
			out.writeInt(0);
		out.writeParcelable(replaceMusicContext, pcFlags);
	}

	public static final Parcelable.Creator<ExternalContext> CREATOR = new ExternalContextCreator();
}
