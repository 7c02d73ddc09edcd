/*
 * Parcelable wrapper around one int of flags, whose equality, hash and text form all come from
 * that single value.
 */
package com.ss.android.ugc.aweme.creativetool.common.model;

import app.feed.EditPageExtraInfoCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Extra info for edit page.
 */
public final class EditPageExtraInfo implements Parcelable {

	public final int flags;

	public EditPageExtraInfo(final int flags) {
		this.flags =
			flags;
	}

	/**
	 * No-argument form for callers with no flags, starting flags at 0.
	 */
	public EditPageExtraInfo() {
		this(0);
	}

	private Object[] getValues() {
		return new Object[] {
			flags
		};
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof EditPageExtraInfo)) return false;
		return FormatUtils.arrayEquals(((EditPageExtraInfo) obj).getValues(), getValues());
	}

	@Override
	public final int hashCode() {
		return java.util.Objects.hash(getValues());
	}

	@Override
	public final String toString() {
		return FormatUtils.format("EditPageExtraInfo:%s", getValues());
	}

	/**
	 * Writes only the flags int, so reading this object back means reading exactly one int.
	 */
	@Override
	public final void writeToParcel(final Parcel out, final int pcFlags) {
		out.writeInt(flags);
	}

	public static final Parcelable.Creator<EditPageExtraInfo> CREATOR = new EditPageExtraInfoCreator();
}
