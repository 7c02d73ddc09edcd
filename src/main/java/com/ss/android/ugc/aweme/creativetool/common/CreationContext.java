/*
 * Immutable Parcelable record of seven creation settings: a page type, a bundle of extras, a
 * launch mode, a tag, an optional count, a timestamp and an optional enabled flag. getValues lists
 * them in declaration order, and equals, hashCode and toString all work on that array, so a new
 * field must be added there as well. writeToParcel flattens the same fields in the same order, and
 * CREATOR rebuilds an instance from a parcel.
 */
package com.ss.android.ugc.aweme.creativetool.common;

import app.feed.CreationContextCreator;
import app.feed.FormatUtils;
import app.feed.LaunchMode;
import app.feed.CreationPageType;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class CreationContext implements Parcelable {

	public final CreationPageType mode;

	public final Bundle extras;

	public final LaunchMode position;

	public final String tag;

	public final Integer count;

	public final long timestamp;

	public final Boolean enabled;

	private Object[] getValues() {
		return new Object[] {
			mode,
			extras,
			position,
			tag,
			count,
			timestamp,
			enabled
		};
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof CreationContext)) return false;
		return FormatUtils.arrayEquals(((CreationContext) obj).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		// Objects.hash receives the array as its varargs, so the hash combines the seven values in
		// order, with the long timestamp boxed.
		return java.util.Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format("CreationContext:%s,%s,%s,%s,%s,%s,%s", getValues());
	}

	/**
	 * mode is written by name with no presence flag, so it must be non-null. position, count and
	 * enabled are each preceded by 1 when present or by a lone 0 when null, and tag goes through
	 * writeString, which accepts null. Any reader must follow this exact order.
	 */
	@Override
	public final void writeToParcel(final Parcel out, final int pcFlags) {
		out.writeString(mode.name());
		out.writeBundle(extras);
		if (position != null) {
			out.writeInt(1);
			out.writeString(position.name());
		} else {
			out.writeInt(0);
		}
		out.writeString(tag);
		if (count != null) {
			out.writeInt(1);
			out.writeInt(count);
		} else {
			out.writeInt(0);
		}
		out.writeLong(timestamp);
		if (enabled != null) {
			out.writeInt(1);
			out.writeInt(enabled ? 1 : 0);
		} else {
			out.writeInt(0);
		}
	}

	public static final Parcelable.Creator<CreationContext> CREATOR = new CreationContextCreator();

	public CreationContext(
		final CreationPageType mode,
		final Bundle extras,
		final LaunchMode position,
		final String tag,
		final Integer count,
		final long timestamp,
		final Boolean enabled
	) {
		this.mode = mode;
		this.extras = extras;
		this.position = position;
		this.tag = tag;
		this.count = count;
		this.timestamp = timestamp;
		this.enabled = enabled;
	}

	/**
	 * Each set bit in {@code defaults} replaces the matching argument with its default value.
	 */
	public CreationContext(
		final CreationPageType mode,
		final Bundle extras,
		final LaunchMode position,
		final String tag,
		final Integer count,
		final long timestamp,
		final Boolean enabled,
		final int defaults
	) {
		// Bit 0x4 clears position, 0x8 clears tag, 0x10 clears count, 0x20 sets timestamp to -1
		// and 0x40 sets enabled to false, while mode and extras are always kept; for example,
		// defaults 0x30 gives a null count and a timestamp of -1.
		this(
			mode,
			extras,
			(defaults & 0x00000004) != 0 ? null : position,
			(defaults & 0x00000008) != 0 ? null : tag,
			(defaults & 0x00000010) != 0 ? null : count,
			(defaults & 0x00000020) != 0 ? -1 : timestamp,
			(defaults & 0x00000040) != 0 ? Boolean.valueOf(false) : enabled
		);
	}
}
