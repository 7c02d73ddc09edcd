/*
 * Parcelable, Gson-mapped wrapper around one EffectsItem under the key effects_item. Equality,
 * hashing and toString all go through a one-element values array.
 */
package com.ss.android.ugc.aweme.creativetool.effects;

import common.EffectsContextCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EffectsContext implements Parcelable {
    public static final Parcelable.Creator<EffectsContext> CREATOR = new EffectsContextCreator();
    @SerializedName(value = "effects_item")
    public final EffectsItem effectsItem;

    public EffectsContext(EffectsItem effectsItem) {
        this.effectsItem = effectsItem;
    }

    private Object[] values() {
        return new Object[]{this.effectsItem};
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
        if (!(obj instanceof EffectsContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((EffectsContext) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // Same as hashing a one-element array holding the item, so it follows the item's hashCode.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("EffectsContext:%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the item's fields inline with no presence flag, so a null effectsItem throws
        // NullPointerException here.
        this.effectsItem.writeToParcel(parcel, 0);
    }
}
