/*
 * Parcelable, Gson-mapped extra data for an effect, holding an optional pl part, an optional vl
 * part and two strings. getMediaType and getMaxCount both test pl first, so pl decides when both
 * are set. equals, hashCode and toString all read one values array in field order. writeToParcel
 * writes a 1 or 0 presence flag before each nested part, then both strings, and a reader must take
 * them in that order.
 */
package com.ss.android.ugc.aweme.creativetool.effects;

import common.EffectSdkExtraCreator;
import app.feed.FormatUtils;
import app.feed.AlbumMediaType;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EffectSdkExtra implements Parcelable {
    public static final Parcelable.Creator<EffectSdkExtra> CREATOR = new EffectSdkExtraCreator();
    @SerializedName(value = "appearance_duration")
    public final String appearanceDuration;
    @SerializedName(value = "effect_exclusive")
    public final String effectExclusive;
    @SerializedName(value = "pl")
    public final EffectExtraPl pl;
    @SerializedName(value = "vl")
    public final EffectSdkExtraVl vl;

    public EffectSdkExtra() {
        // All fields null, so getMediaType returns null and getMaxCount returns 0.
        this(null, null, null, null);
    }

    public EffectSdkExtra(EffectExtraPl pl, EffectSdkExtraVl vl, String effectExclusive, String appearanceDuration) {
        super();
        
        this.pl = pl;
        this.vl = vl;
        this.effectExclusive = effectExclusive;
        this.appearanceDuration = appearanceDuration;
    }

    /**
     * The shared field order for equality, hashing and toString; a new field must be added here to
     * count.
     */
    private Object[] values() {
        return new Object[]{this.pl, this.vl, this.effectExclusive, this.appearanceDuration};
    }

    public final AlbumMediaType getMediaType() {
        if (this.pl != null) {
            return AlbumMediaType.IMAGE;
        }
        if (this.vl != null) {
            return AlbumMediaType.VIDEO;
        }
        // Neither part set, so the media type is unknown.
        return null;
    }

    public final int getMaxCount() {
        EffectExtraPl effectExtraPl = this.pl;
        if (effectExtraPl != null) {
            return effectExtraPl.maxCount();
        }
        EffectSdkExtraVl effectSdkExtraVl = this.vl;
        if (effectSdkExtraVl != null) {
            // A vl whose getImgK is null allows 0 items; any non-null value allows exactly 1.
            if (effectSdkExtraVl.getImgK() == null) {
                return 0;
            }
            return 1;
        }
        return 0;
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
        if (!(obj instanceof EffectSdkExtra)) {
            return false;
        }
        // Compares the two values arrays, so equal means all four fields match.
        return FormatUtils.arrayEquals(((EffectSdkExtra) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash combines the four elements
        // rather than the array identity.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("EffectSdkExtra:%s,%s,%s,%s", values());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        EffectExtraPl effectExtraPl = this.pl;
        if (effectExtraPl != null) {
            // The presence flag lets the reader tell a null part from a written one.
            parcel.writeInt(1);
            effectExtraPl.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        EffectSdkExtraVl effectSdkExtraVl = this.vl;
        if (effectSdkExtraVl != null) {
            parcel.writeInt(1);
            effectSdkExtraVl.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // writeString accepts null, so the strings need no flag.
        parcel.writeString(this.effectExclusive);
        parcel.writeString(this.appearanceDuration);
    }
}
