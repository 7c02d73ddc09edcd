/*
 * Holds the edit page's preview mode, width and height, which Gson maps under their snake_case
 * keys. It also holds a cached flag that is transient, so Gson leaves it out, but it is still
 * parcelled and compared in equals.
 */
package com.ss.android.ugc.aweme.creativetool.common.model;

import app.feed.EditPreviewConfigCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EditPreviewConfig implements Parcelable {
	@SerializedName(value = "preview_mode")
	public final int previewMode;

	@SerializedName(value = "preview_width")
	public final int previewWidth;

	@SerializedName(value = "preview_height")
	public final int previewHeight;

	public final transient boolean cached;

	public EditPreviewConfig(
		final int previewMode,
		final int previewWidth,
		final int previewHeight,
		final boolean cached
	) {
		this.previewMode = previewMode;
		this.previewWidth = previewWidth;
		this.previewHeight = previewHeight;
		this.cached = cached;
	}

	/**
	 * Each set bit in {@code defaults} replaces the matching argument with its default value.
	 */
	public EditPreviewConfig(
		final int previewMode,
		final int previewWidth,
		final int previewHeight,
		final int defaults
	) {
		// Bit 0x1 sets mode 1, 0x2 sets width 720 and 0x4 sets height 1280; cached is always false
		// here.
		this(
			(defaults & 0x00000001) != 0 ? 1 : previewMode,
			(defaults & 0x00000002) != 0 ? 720 : previewWidth,
			(defaults & 0x00000004) != 0 ? 1280 : previewHeight,
			false
		);
	}

	public EditPreviewConfig() {
		// 15 sets bits 0x1, 0x2 and 0x4 (0x8 is not read), so this yields mode 1 at 720 by 1280,
		// not cached.
		this(0, 0, 0, 15);
	}

	private Object[] getValues() {
		return new Object[] {
			previewMode,
			previewWidth,
			previewHeight,
			cached
		};
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof EditPreviewConfig)) return false;
		return FormatUtils.arrayEquals(((EditPreviewConfig) obj).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format("EditPreviewConfig:%s,%s,%s,%s", getValues());
	}

	@Override
	public final void writeToParcel(final Parcel out, final int pcFlags) {
		// The order is mode, width, height, then cached as 1 or 0, so a reader must take four ints
		// in that order.
		out.writeInt(previewMode);
		out.writeInt(previewWidth);
		out.writeInt(previewHeight);
		out.writeInt(cached ? 1 : 0);
	}

	public static final Parcelable.Creator<EditPreviewConfig> CREATOR = new EditPreviewConfigCreator();
}
