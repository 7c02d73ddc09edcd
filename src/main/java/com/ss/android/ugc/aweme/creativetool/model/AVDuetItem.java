/*
 * Duet record that is Parcelable and Serializable and mapped by Gson, with an optional nested
 * AVMusic and an optional click time. equals, hashCode and toString cover all eleven fields
 * through one properties array, so music is compared through its own equals and hashCode.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.AVDuetItemCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class AVDuetItem implements Parcelable, Serializable {
    public static final Parcelable.Creator<AVDuetItem> CREATOR = new AVDuetItemCreator();
    @SerializedName("aweme_id")
    public String awemeId;
    @SerializedName("author_id")
    public String authorId;
    @SerializedName("author_name")
    public String authorName;
    /**
     * Gson maps this field from the one-letter key "r".
     */
    @SerializedName("r")
    public String relation;
    @SerializedName("width")
    public int width;
    /**
     * The JSON key is "hight", not "height". Renaming it changes which key Gson reads and writes.
     */
    @SerializedName("hight")
    public int height;
    @SerializedName("item_duet")
    public int itemDuet;
    @SerializedName("video_length")
    public int videoLength;
    @SerializedName("video_local_path")
    public String videoLocalPath;
    @SerializedName("music")
    public AVMusic music;
    @SerializedName("start_click_time")
    public Long startClickTime;

    /**
     * The arguments follow the field order exactly. music and startClickTime may be null.
     */
    public AVDuetItem(String str, String str2, String str3, String str4, int i, int i2, int i3, int i4, String str5, AVMusic music, Long l) {
        this.awemeId = str;
        this.authorId = str2;
        this.authorName = str3;
        this.relation = str4;
        this.width = i;
        this.height = i2;
        this.itemDuet = i3;
        this.videoLength = i4;
        this.videoLocalPath = str5;
        this.music = music;
        this.startClickTime = l;
    }

    private Object[] properties() {
        return new Object[]{this.awemeId, this.authorId, this.authorName, this.relation, Integer.valueOf(this.width), Integer.valueOf(this.height), Integer.valueOf(this.itemDuet), Integer.valueOf(this.videoLength), this.videoLocalPath, this.music, this.startClickTime};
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
        if (!(obj instanceof AVDuetItem)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AVDuetItem) obj).properties(), properties());
    }

    @Override
    public int hashCode() {
        return Objects.hash(properties());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("AVDuetItem:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", properties());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings and ints are written in declaration order. Each of the two nullable fields that
        // follow gets a presence flag.
        parcel.writeString(this.awemeId);
        parcel.writeString(this.authorId);
        parcel.writeString(this.authorName);
        parcel.writeString(this.relation);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.itemDuet);
        parcel.writeInt(this.videoLength);
        parcel.writeString(this.videoLocalPath);
        AVMusic music = this.music;
        // Music is written inline by its own writeToParcel after a 1, or as a lone 0 when absent.
        // A reader must check the flag before reading music's fields.
        if (music != null) {
            parcel.writeInt(1);
            music.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        Long l = this.startClickTime;
        // For example, with music present and startClickTime null, the parcel ends with 1, music's
        // data, 0.
        if (l != null) {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
            return;
        }
        parcel.writeInt(0);
    }
}
