/*
 * Challenge record that is Parcelable and Serializable and mapped by Gson. equals, hashCode and
 * toString cover all seven fields through one properties array. A mask constructor supplies empty
 * defaults.
 */
package com.ss.android.ugc.aweme.creativetool.model;

import app.feed.AVChallengeCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class AVChallenge implements Parcelable, Serializable {
    public static final Parcelable.Creator<AVChallenge> CREATOR = new AVChallengeCreator();
    @SerializedName("challenge_id")
    public final String challengeId;
    @SerializedName("cha_name")
    public final String chaName;
    @SerializedName("cid")
    public final String cid;
    @SerializedName("hash_tag")
    public final String hashTag;
    @SerializedName("is_recently_used")
    public boolean isRecentlyUsed;
    @SerializedName("view_count")
    public final long viewCount;
    @SerializedName("viewCountText")
    public String viewCountText;

    public AVChallenge() {
        // Mask 127 sets every bit, so all five strings become empty, viewCount is 0 and
        // isRecentlyUsed is false.
        this(null, null, null, null, null, 127);
    }

    public AVChallenge(String str, String str2, long j, String str3, String str4, boolean z, String str5) {
        this.challengeId = str;
        this.hashTag = str2;
        this.viewCount = j;
        this.cid = str3;
        this.chaName = str4;
        this.isRecentlyUsed = z;
        this.viewCountText = str5;
    }

    private Object[] properties() {
        return new Object[]{this.challengeId, this.hashTag, Long.valueOf(this.viewCount), this.cid, this.chaName, Boolean.valueOf(this.isRecentlyUsed), this.viewCountText};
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
        if (!(obj instanceof AVChallenge)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AVChallenge) obj).properties(), properties());
    }

    @Override
    public int hashCode() {
        return Objects.hash(properties());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("AVChallenge:%s,%s,%s,%s,%s,%s,%s", properties());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.challengeId);
        parcel.writeString(this.hashTag);
        parcel.writeLong(this.viewCount);
        parcel.writeString(this.cid);
        parcel.writeString(this.chaName);
        // The boolean is written as 1 or 0 between chaName and viewCountText. The order here
        // follows the constructor, not the field declarations.
        parcel.writeInt(this.isRecentlyUsed ? 1 : 0);
        parcel.writeString(this.viewCountText);
    }

    /**
     * Each set mask bit replaces its string with an empty one: 1 challengeId, 2 hashTag, 8 cid, 16
     * chaName, 64 viewCountText. Bits 4 and 32 are not read, because viewCount is always 0 and
     * isRecentlyUsed always false here. For example, mask 66 (64 plus 2) empties hashTag and
     * viewCountText and keeps challengeId, cid and chaName.
     */
    public AVChallenge(String str, String str2, String str3, String str4, String str5, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, 0L, (i & 8) != 0 ? "" : str3, (i & 16) != 0 ? "" : str4, false, (i & 64) != 0 ? "" : str5);
    }
}
