/*
 * Carries a draft's description text, its text-extra entries, its challenge list and a video
 * length, with Gson key names for JSON and a Parcelable form for passing between Android
 * components. Equality, hashing and toString all go through getObjects, which lists the four
 * fields in one fixed order, and writeToParcel writes them in that same order for CREATOR to read
 * back.
 */
package com.ss.android.ugc.aweme.creativetool.model.adapter;

import app.feed.AVDraftAwemeCompatConvertDataCreator;
import app.feed.EmptyList;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.List;
import java.util.Objects;

public final class AVDraftAwemeCompatConvertData implements Parcelable {

    public static final Parcelable.Creator<AVDraftAwemeCompatConvertData> CREATOR = new AVDraftAwemeCompatConvertDataCreator();
    @SerializedName("desc")
    public String desc;
    @SerializedName("text_extra")
    public List<TitleExtraStruct> textExtra;
    @SerializedName("cha_list")
    public List<AVChallenge> challengeList;
    @SerializedName("video_length")
    public int videoLength;

    /**
     * The byte parameter is never read; it only gives this defaults constructor its own signature,
     * yielding an empty description, the EmptyList.INSTANCE constant for both lists and a length
     * of 0.
     */
    public AVDraftAwemeCompatConvertData(byte ignored) {
        this("", EmptyList.INSTANCE, EmptyList.INSTANCE, 0);
    }

    public AVDraftAwemeCompatConvertData(String desc, List<TitleExtraStruct> textExtra, List<AVChallenge> challengeList, int videoLength) {
        this.desc = desc;
        this.textExtra = textExtra;
        this.challengeList = challengeList;
        this.videoLength = videoLength;
    }

    /**
     * This fixed order is what equals compares and what toString prints, so a field added here
     * also needs its own %s in the toString pattern, which has one slot per entry.
     */
    private Object[] getObjects() {
        return new Object[]{desc, textExtra, challengeList, videoLength};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AVDraftAwemeCompatConvertData)) {
            return false;
        }
        return FormatUtils.arrayEquals(((AVDraftAwemeCompatConvertData) o).getObjects(), this.getObjects());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("AVDraftAwemeCompatConvertData:%s,%s,%s,%s", this.getObjects());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.desc);
        // Each list is written as its size followed by its items, so both lists must be non-null
        // here; an empty list writes only a 0 count.
        List<TitleExtraStruct> list1 = this.textExtra;
        parcel.writeInt(list1.size());
        for (TitleExtraStruct item : list1) {
            parcel.writeParcelable(item, flags);
        }
        List<AVChallenge> list2 = this.challengeList;
        parcel.writeInt(list2.size());
        for (AVChallenge item : list2) {
            parcel.writeParcelable(item, flags);
        }
        parcel.writeInt(this.videoLength);
    }
}
