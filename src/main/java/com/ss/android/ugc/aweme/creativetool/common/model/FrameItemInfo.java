/*
 * Parcelable pair of a frame's path and timestampUs, whose equality, hash and text form come from
 * both values.
 */
package com.ss.android.ugc.aweme.creativetool.common.model;

import app.feed.FormatUtils;
import app.feed.FrameItemInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class FrameItemInfo implements Parcelable {

	/**
	 * The path of the frame.
	 */
	public final String path;

	/**
	 * Time stamp of the frame.
	 */
	public long timestampUs;

	public FrameItemInfo(
		final String path,
		final long timestampUs
	) {
		this.path = path;
		this.timestampUs = timestampUs;
	}

	/**
	 * timestampUs is mutable and part of the hash, so changing it on an item held in a hash-based
	 * set, or used as a map key, breaks later lookups.
	 */
	private Object[] getValues() {
		return new Object[] {
			path,
			timestampUs
		};
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof FrameItemInfo)) return false;
		return FormatUtils.arrayEquals(((FrameItemInfo) obj).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format("FrameItemInfo:%s,%s", getValues());
	}

	@Override
	public final void writeToParcel(final Parcel out, final int pcFlags) {
		// Written as the path string and then the long, the order a reader must follow.
		out.writeString(path);
		out.writeLong(timestampUs);
	}

	public static final Parcelable.Creator<FrameItemInfo> CREATOR = new FrameItemInfoCreator();
}
