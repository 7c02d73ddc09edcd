/*
 * Describes one duet layout resource as a value that maps to JSON through Gson and can be
 * parcelled. It holds ids, icon, path, layout name, effect extras and safety tags. fieldValues
 * lists the seven fields and drives equals, hashCode and toString, so all seven count toward
 * identity. duetLayout is the only field that can be changed after construction. isGreenScreen
 * only checks the safety tag list for the "green_screen" entry.
 */
package com.ss.android.ugc.aweme.creativetool.duet;

import app.feed.DuetItemModelCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.effects.EffectSdkExtra;

import java.util.List;
import java.util.Objects;

public final class DuetItemModel implements Parcelable {
	@SerializedName("duet_id")
	public final String duetId;

	@SerializedName("icon")
	public final String icon;

	@SerializedName("path")
	public final String path;

	@SerializedName("resource_id")
	public final String resourceId;

	@SerializedName("duet_layout")
	public String duetLayout;

	@SerializedName("effect_sdk_extra")
	public final EffectSdkExtra effectSdkExtra;

	@SerializedName("safety_status")
	public final List<String> safetyStatus;

	public DuetItemModel(String duetId, String icon, String path, String duetLayout,
			List<String> safetyStatus, EffectSdkExtra effectSdkExtra, String resourceId) {
		this.duetId = duetId;
		this.icon = icon;
		this.path = path;
		this.resourceId = resourceId;
		this.duetLayout = duetLayout;
		this.effectSdkExtra = effectSdkExtra;
		this.safetyStatus = safetyStatus;
	}

	/**
	 * The order follows the constructor parameters, not the field declarations, so resourceId
	 * comes last in the toString output.
	 */
	private Object[] fieldValues() {
		return new Object[]{duetId, icon, path, duetLayout, safetyStatus, effectSdkExtra, resourceId};
	}

	public final boolean isGreenScreen() {
		List<String> list = this.safetyStatus;

		// A null tag list counts as not green screen: null gives false, and ["green_screen"] gives
		// true.
		if (list != null) {
			return list.contains("green_screen");
		}
		return false;
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (!(o instanceof DuetItemModel)) {
			return false;
		}

		return FormatUtils.arrayEquals(((DuetItemModel) o).fieldValues(), fieldValues());
	}

	public final int hashCode() {
		return Objects.hash(fieldValues());
	}

	public final String toString() {
		return FormatUtils.format2("DuetItemModel:%s,%s,%s,%s,%s,%s,%s", fieldValues());
	}

	public final int describeContents() {
		return 0;
	}

	/**
	 * The write order, with resourceId last, is the layout the creator must mirror; changing one
	 * side alone misreads every field after the change.
	 */
	public final void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.duetId);
		parcel.writeString(this.icon);
		parcel.writeString(this.path);
		parcel.writeString(this.duetLayout);
		parcel.writeStringList(this.safetyStatus);
		EffectSdkExtra effectSdkExtra = this.effectSdkExtra;
		// Marker 1 is followed by the extra's own parcel data, marker 0 by nothing.
		if (effectSdkExtra != null) {
			parcel.writeInt(1);
			effectSdkExtra.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}
		parcel.writeString(this.resourceId);
	}

	public static final Creator<DuetItemModel> CREATOR = new DuetItemModelCreator();
}
