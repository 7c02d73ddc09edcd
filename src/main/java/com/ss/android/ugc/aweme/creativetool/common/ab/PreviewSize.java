/*
 * Immutable width and height pair whose equality, hash and text form all come from the two values
 * boxed in getObjects.
 */
package com.ss.android.ugc.aweme.creativetool.common.ab;

import app.feed.FormatUtils;

import java.util.Objects;

public final class PreviewSize {
	public final int width;
	public final int height;

	public PreviewSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	private Object[] getObjects() {
		return new Object[] {
			width,
			height
		};
	}

	public final int component1() {
		return width;
	}

	public final int component2() {
		return height;
	}

	/**
	 * Builds a fresh instance from the given arguments only and takes nothing from this one, so
	 * copy(w, h) equals new PreviewSize(w, h).
	 */
	public final PreviewSize copy(final int width, final int height) {
		return new PreviewSize(width, height);
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PreviewSize)) return false;
		return FormatUtils.arrayEquals(((PreviewSize) obj).getObjects(), getObjects());
	}

	@Override
	public final int hashCode() {
		return Objects.hash(getObjects());
	}

	@Override
	public final String toString() {
		return FormatUtils.format("PreviewSize:%s,%s", getObjects());
	}
}
