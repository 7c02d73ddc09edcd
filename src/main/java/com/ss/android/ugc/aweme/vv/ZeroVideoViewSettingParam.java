/*
 * An immutable setting with three Gson-mapped fields. Its equality, hash and string form are all
 * derived from one ordered array built by getObjects.
 */
package com.ss.android.ugc.aweme.vv;

import app.feed.FormatUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ZeroVideoViewSettingParam {
    @SerializedName("enable")
    public final boolean enable;
    @SerializedName("switch_enable")
    public final boolean switch_;
    @SerializedName("sampling_per_mil")
    public final int ratePerMil;

    /**
     * Defaults are both flags true and sampling_per_mil 50; Gson uses a no-argument constructor
     * when one is present, so JSON keys that are absent keep these values.
     */
    public ZeroVideoViewSettingParam() {
        this(true, true, 50);
    }

    public ZeroVideoViewSettingParam(boolean enable, boolean switch_, int ratePerMil) {
        this.enable = enable;
        this.switch_ = switch_;
        this.ratePerMil = ratePerMil;
    }

    private Object[] getObjects() {
        // equals, hashCode and toString all read this array, so a new field must be added here as
        // well, and the order must stay fixed.
        return new Object[]{this.enable, this.switch_, this.ratePerMil};
    }

    public final boolean component1() {
        return this.enable;
    }

    public final boolean component2() {
        return this.switch_;
    }

    public final int component3() {
        return this.ratePerMil;
    }

    /**
     * All three values must be given; pass the current ones to keep them unchanged.
     */
    public final ZeroVideoViewSettingParam copy(boolean enable, boolean switch_, int ratePerMil) {
        return new ZeroVideoViewSettingParam(enable, switch_, ratePerMil);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ZeroVideoViewSettingParam) {
            ZeroVideoViewSettingParam other = (ZeroVideoViewSettingParam) obj;
            return FormatUtils.arrayEquals(other.getObjects(), this.getObjects());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array, so this equals Arrays.hashCode over the three
        // boxed values, and equal instances get equal hashes.
        return Objects.hash(this.getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ZeroVideoViewSettingParam:%s,%s,%s", this.getObjects());
    }
}
