/*
 * Groups extracted frames by an integer key, alongside a source type and a label. putFrames and
 * copy both store new lists rather than the caller's. copy also rebuilds every FrameItemInfo from
 * its path and timestampUs, while frameType and label are shared as references. writeToParcel
 * writes the type by name, the label and the entry count, then each key with its item count and
 * items.
 */
package com.ss.android.ugc.aweme.creativetool.common.model;

import app.feed.ExtractFrameInfoCreator;
import app.feed.ExtractSource;
import app.feed.FormatUtils;
import app.feed.CollectionSizeHintUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ExtractFrameInfo implements Parcelable {

	public ExtractSource frameType;

	public String label;

	public final HashMap<Integer, List<FrameItemInfo>> frames;

	public ExtractFrameInfo(
		final ExtractSource frameType,
		final String label,
		final HashMap<Integer, List<FrameItemInfo>> frames
	) {
		this.frameType = frameType;
		this.label = label;
		this.frames = frames;
	}

	public static ExtractFrameInfo create(
		final ExtractSource frameType,
		final String label,
		final HashMap<Integer, List<FrameItemInfo>> frames
	) {
		return new ExtractFrameInfo(frameType, label, frames);
	}

	private Object[] getValues() {
		return new Object[] {
			frameType,
			label,
			frames
		};
	}

	/**
	 * Stores a new list holding value's items, replacing any list already under key. Later changes
	 * to the caller's list leave the stored one alone, and a null value makes addAll throw
	 * NullPointerException.
	 */
	public final void putFrames(final int key, final List<FrameItemInfo> value) {
		final List<FrameItemInfo> cp = new ArrayList<>();
		cp.addAll(value);
		frames.put(key, cp);
	}

	/**
	 * Returns a copy whose frame lists and frame items are new objects.
	 */
	public final ExtractFrameInfo copy() {
		final HashMap<Integer, List<FrameItemInfo>> nF = new HashMap<>();
		for (final Map.Entry<Integer, List<FrameItemInfo>> e : frames.entrySet()) {
			final Integer k = e.getKey();
			final Iterable<FrameItemInfo> items =
				e.getValue();
			// The capacity comes from CollectionSizeHintUtils.collectionSizeOrDefault with 10 as
			// the fallback, and the filled list is copied once more into the ArrayList stored
			// under the same key.
			Collection copies = new ArrayList<>(CollectionSizeHintUtils.collectionSizeOrDefault(items, 10));
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				FrameItemInfo p = (FrameItemInfo) iterator.next();
				copies.add(new FrameItemInfo(p.path, p.timestampUs));
			}
			nF.put(k, new ArrayList<>((List<FrameItemInfo>) copies));
		}
		return new ExtractFrameInfo(frameType, label, nF);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ExtractFrameInfo)) return false;
		return FormatUtils.arrayEquals(((ExtractFrameInfo) obj).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format("ExtractFrameInfo:%s,%s,%s", getValues());
	}

	@Override
	public final void writeToParcel(final Parcel out, final int pcFlags) {
		// frameType must be non-null because its name is written, and each key is unboxed, so a
		// null key throws. Entries follow the HashMap's iteration order, which is unspecified.
		out.writeString(frameType.name());
		out.writeString(label);
		final java.util.HashMap<Integer, java.util.List<FrameItemInfo>>
			map = frames;
		int size = map.size();
		out.writeInt(size);
		for (java.util.Map.Entry<Integer, java.util.List<FrameItemInfo>> entry : map.entrySet()) {
			out.writeInt((Integer) entry.getKey());
			java.util.List<FrameItemInfo> value = entry.getValue();
			size = value.size();
			out.writeInt(size);
			for (FrameItemInfo temp : value) {
				temp.writeToParcel(out, 0);
			}
		}
	}

	public static final Parcelable.Creator<ExtractFrameInfo> CREATOR = new ExtractFrameInfoCreator();
}
