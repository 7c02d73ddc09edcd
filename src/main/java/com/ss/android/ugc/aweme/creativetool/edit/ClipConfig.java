/*
 * An immutable, parcelable bundle of three clip flags and a trim duration. The mask constructor
 * lets a caller take the default for any argument it leaves out.
 */
package com.ss.android.ugc.aweme.creativetool.edit;

import app.feed.ClipConfigCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClipConfig implements Parcelable {
	public final boolean firstFlag;
	public final boolean secondFlag;
	public final boolean thirdFlag;
	public final long trimDuration;

	/**
	 * Mask 15 sets all four bits, so every argument is replaced: the result is false, false, false
	 * with trimDuration -1, not the 0L passed in.
	 */
	public ClipConfig() {
		this(false, false, false, 0L, 15);
	}

	public ClipConfig(boolean firstFlag, boolean secondFlag, boolean thirdFlag, long trimDuration) {
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
		this.thirdFlag = thirdFlag;
		this.trimDuration = trimDuration;
	}

	// Each set bit of the mask replaces the matching argument with its default (false, false, false, -1L).
	public ClipConfig(boolean firstFlag, boolean secondFlag, boolean thirdFlag, long trimDuration, int mask) {
		// For example, mask 8 keeps the three flags as given and sets only trimDuration to -1. The
		// third test is written with == 0 but has the same effect as the others.
		this((mask & 1) != 0 ? false : firstFlag,
				(mask & 2) != 0 ? false : secondFlag,
				(mask & 4) == 0 ? thirdFlag : false,
				(mask & 8) != 0 ? -1L : trimDuration);
	}

	public final int describeContents() {
		return 0;
	}

	public final void writeToParcel(Parcel parcel, int i) {
		// The booleans go out as ints 1/0, then the duration as a long; the creator must read
		// these four values in this order.
		parcel.writeInt(this.firstFlag ? 1 : 0);
		parcel.writeInt(this.secondFlag ? 1 : 0);
		parcel.writeInt(this.thirdFlag ? 1 : 0);
		parcel.writeLong(this.trimDuration);
	}

	public static final Creator<ClipConfig> CREATOR = new ClipConfigCreator();
}
