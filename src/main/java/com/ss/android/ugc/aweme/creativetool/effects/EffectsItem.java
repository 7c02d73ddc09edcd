/*
 * Mutable Parcelable record of one applied effect: index, key, start and end times, and speed.
 * Gson maps key and the times by annotated names and index and speed by field name. A bitmask
 * constructor fills defaults, and equality, hashing and toString use all five fields.
 */
package com.ss.android.ugc.aweme.creativetool.effects;

import common.EffectsItemCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EffectsItem implements Parcelable {
    public static final Parcelable.Creator<EffectsItem> CREATOR = new EffectsItemCreator();
    @SerializedName(value = "effects_end_time")
    public int endTime;
    public int index;
    @SerializedName(value = "effects_key")
    public String key;
    public float speed;
    @SerializedName(value = "effects_start_time")
    public int startTime;

    public EffectsItem() {
        // Mask 31 sets all five bits, giving index 0, an empty key, times 0 and speed 0.5.
        this(0, null, 0, 0, 0.0f, 31);
    }

    public EffectsItem(int i, String str, int i2, int i3, float f) {
        this.index = i;
        this.key = str;
        this.startTime = i2;
        this.endTime = i3;
        this.speed = f;
    }

    // Each set bit in i4 replaces the matching argument with its default value
    public EffectsItem(int i, String str, int i2, int i3, float f, int i4) {
        // Bit 1 is index, 2 key, 4 startTime, 8 endTime and 16 speed. Example: mask 6 resets the
        // key and startTime and keeps the passed index, endTime and speed.
        this((i4 & 1) != 0 ? 0 : i, (i4 & 2) != 0 ? "" : str, (i4 & 4) != 0 ? 0 : i2, (i4 & 8) != 0 ? 0 : i3, (i4 & 16) != 0 ? 0.5f : f);
    }

    private Object[] values() {
        // Primitives are boxed so the shared array helpers can compare and hash them.
        return new Object[]{Integer.valueOf(this.index), this.key, Integer.valueOf(this.startTime), Integer.valueOf(this.endTime), Float.valueOf(this.speed)};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EffectsItem)) {
            return false;
        }
        return FormatUtils.arrayEquals(((EffectsItem) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("EffectsItem:%s,%s,%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Order is int, string, int, int, float, and any reader must follow it exactly.
        parcel.writeInt(this.index);
        parcel.writeString(this.key);
        parcel.writeInt(this.startTime);
        parcel.writeInt(this.endTime);
        parcel.writeFloat(this.speed);
    }
}
