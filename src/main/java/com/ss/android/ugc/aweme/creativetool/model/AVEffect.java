/*
 * Parcelable effect record mapped by Gson, keyed by effect id and triggering page. Equality,
 * hashing and toString use only those two fields, while the parcel also carries name.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.AVEffectCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AVEffect implements Parcelable {
    public static final AVEffectCreator CREATOR = new AVEffectCreator((byte) 0);
    @SerializedName("effect_id")
    public String effectId;
    @SerializedName("triggered_page")
    public String triggeredPage;
    /** The name the user gave the effect. */
    public String name;

    public AVEffect() {
        // Mask 3 sets both bits, so both fields become empty strings and name stays null.
        this(null, null, 3);
    }

    public AVEffect(String str, String str2) {
        this.effectId = str;
        this.triggeredPage = str2;
    }

    private Object[] properties() {
        return new Object[]{this.effectId, this.triggeredPage};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AVEffect(String str, String str2, int i) {
        // Bit 1 empties effectId and bit 2 empties triggeredPage. For example, mask 2 keeps str
        // and replaces str2 with an empty string.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AVEffect)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AVEffect) obj).properties(), properties());
    }

    @Override
    public int hashCode() {
        return Objects.hash(properties());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("AVEffect:%s,%s", properties());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.effectId);
        parcel.writeString(this.triggeredPage);
        // name is written third even though no constructor sets it. Parcel.writeString accepts
        // null.
        parcel.writeString(this.name);
    }
}
