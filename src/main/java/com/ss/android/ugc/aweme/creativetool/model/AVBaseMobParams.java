/*
 * Parcelable bundle mapped by Gson, holding a shoot way, entry sources, a time in milliseconds and
 * a main-activity flag. equals, hashCode and toString all go through one properties array of those
 * five values.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.AVBaseMobParamsCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AVBaseMobParams implements Parcelable {
    public static final Parcelable.Creator<AVBaseMobParams> CREATOR = new AVBaseMobParamsCreator();
    @SerializedName("cur_time_Ms")
    public final long curTimeMs;
    @SerializedName("enter_from")
    public final String enterFrom;
    @SerializedName("is_in_main_activity")
    public boolean isInMainActivity;
    @SerializedName("shoot_enter_from")
    public String shootEnterFrom;
    @SerializedName("shoot_way")
    public final String shootWay;
    /**
     * Not in properties and not written to the parcel, so it plays no part in equality, hashing or
     * parceling.
     */
    public long timestamp;

    public AVBaseMobParams() {
        // Strings default to empty and the time to now. Two default instances made in different
        // milliseconds are therefore unequal, since curTimeMs takes part in equals.
        this("", "", "", System.currentTimeMillis(), false);
    }

    public AVBaseMobParams(String str, String str2, String str3, long j, boolean z) {
        this.shootWay = str;
        this.enterFrom = str2;
        this.shootEnterFrom = str3;
        this.curTimeMs = j;
        this.isInMainActivity = z;
    }

    private Object[] properties() {
        return new Object[]{this.shootWay, this.enterFrom, this.shootEnterFrom, Long.valueOf(this.curTimeMs), Boolean.valueOf(this.isInMainActivity)};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AVBaseMobParams)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AVBaseMobParams) obj).properties(), properties());
    }

    @Override
    public int hashCode() {
        return Objects.hash(properties());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("AVBaseMobParams:%s,%s,%s,%s,%s", properties());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written in constructor argument order, with the flag stored as 1 or 0. timestamp is left
        // out.
        parcel.writeString(this.shootWay);
        parcel.writeString(this.enterFrom);
        parcel.writeString(this.shootEnterFrom);
        parcel.writeLong(this.curTimeMs);
        parcel.writeInt(this.isInMainActivity ? 1 : 0);
    }

    /**
     * Same as calling the five-argument constructor.
     */
    public static AVBaseMobParams create(String str, String str2, String str3, long j, boolean z) {
        return new AVBaseMobParams(str, str2, str3, j, z);
    }
}
