/*
 * Holds the duet settings of a recording as a value that maps to JSON through Gson and can be
 * parcelled. Those settings are the duet source item, an optional layout, a switch value and a mic
 * flag. equals, hashCode and toString all go through fieldValues, so these four fields make up its
 * identity. writeToParcel writes them in a fixed order that the creator must read back in the same
 * order.
 */
package com.ss.android.ugc.aweme.creativetool.duet;

import app.feed.DuetContextCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.model.AVDuetItem;

import java.util.Objects;

public final class DuetContext implements Parcelable {
	@SerializedName("switch")
	public int switchValue;

	@SerializedName("enable_mic")
	public boolean micEnabled;

	@SerializedName("duet_item")
	public final AVDuetItem duetItem;

	@SerializedName("layout_item")
	public DuetItemModel layoutItem;

	public DuetContext(AVDuetItem item, DuetItemModel model, int switchValue, boolean micEnabled) {
		this.duetItem = item;
		this.layoutItem = model;
		this.switchValue = switchValue;
		this.micEnabled = micEnabled;
	}

	/**
	 * The order here also fixes which value fills each of toString's four placeholders.
	 */
	private Object[] fieldValues() {
		return new Object[]{duetItem, layoutItem, switchValue, micEnabled};
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof DuetContext)) {
			return false;
		}

		return FormatUtils.arrayEquals(((DuetContext) o).fieldValues(), fieldValues());
	}

	public final int hashCode() {
		// The Object[] is passed as the varargs array itself, so the hash covers the four values
		// rather than the array's identity.
		return Objects.hash(fieldValues());
	}

	public final String toString() {
		return FormatUtils.format2("DuetContext:%s,%s,%s,%s", fieldValues());
	}

	public final int describeContents() {
		return 0;
	}

	public final void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(this.duetItem, flags);
		// layoutItem may be null, so a 1/0 marker tells the reader whether layout data follows.
		if (this.layoutItem != null) {
			parcel.writeInt(1);
			this.layoutItem.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}

		parcel.writeInt(this.switchValue);
		parcel.writeInt(this.micEnabled ? 1 : 0);
	}

	public static final Creator<DuetContext> CREATOR = new DuetContextCreator();
}
