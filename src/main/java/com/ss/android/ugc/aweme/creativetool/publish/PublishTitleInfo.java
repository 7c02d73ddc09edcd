/*
 * Holds the caption data for publishing: title text, its title extras, attached challenges and a
 * heading. It travels as a Parcelable, maps to Gson under the snake_case names in its annotations,
 * and compares by value over all four fields. equals, hashCode and toString all share the array
 * built by getObjects.
 */
package com.ss.android.ugc.aweme.creativetool.publish;

import app.feed.FormatUtils;
import app.feed.PublishTitleInfoCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PublishTitleInfo implements Parcelable {

    @SerializedName("title")
    public String title;
    @SerializedName("title_extras")
    public final List<TitleExtraStruct> titleExtras;
    @SerializedName("challenges")
    public final List<AVChallenge> challenges;
    @SerializedName("heading")
    public String heading;

    public PublishTitleInfo() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every argument is replaced: both strings become ""
        // and both lists become new empty ArrayLists.
        this(null, null, null, null, 15);
    }

    public PublishTitleInfo(String title, List<TitleExtraStruct> titleExtras, List<AVChallenge> challenges, String str) {
        this.title = title;
        this.titleExtras = titleExtras;
        this.challenges = challenges;
        this.heading = str;
    }

    /**
     * Each set mask bit swaps one argument for its default: bit 1 the title, bit 2 titleExtras,
     * bit 4 challenges, bit 8 heading. For example, mask 6 keeps the given title and heading but
     * uses two new empty lists.
     */
    public PublishTitleInfo(String title, List list, List list2, String str, int mask) {
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? new ArrayList() : list, (mask & 4) != 0 ? new ArrayList() : list2, (mask & 8) != 0 ? "" : str);
    }

    /** The caption text: the title, or "" when there is none. */
    public final String getText() {
        return title == null ? "" : title;
    }

    public static PublishTitleInfo create(String title, List<TitleExtraStruct> titleExtras, List<AVChallenge> challenges, String str) {
        return new PublishTitleInfo(title, titleExtras, challenges, str);
    }

    private Object[] getObjects() {
        return new Object[]{title, titleExtras, challenges, heading};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PublishTitleInfo)) return false;
        return FormatUtils.arrayEquals(((PublishTitleInfo) obj).getObjects(), getObjects());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array as its varargs, so the hash covers the four field values
        // in the same order equals compares them.
        return Objects.hash(getObjects());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PublishTitleInfo:%s,%s,%s,%s", getObjects());
    }

    public static final Parcelable.Creator<PublishTitleInfo> CREATOR = new PublishTitleInfoCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each list is written as its count followed by its elements, so titleExtras and
        // challenges must be non-null here; a reader of this parcel has to take the values back in
        // this order.
        parcel.writeString(title);
        parcel.writeInt(titleExtras.size());
        for (TitleExtraStruct item : titleExtras) {
            parcel.writeParcelable(item, i);
        }
        parcel.writeInt(challenges.size());
        for (AVChallenge challenge : challenges) {
            parcel.writeParcelable(challenge, i);
        }
        parcel.writeString(heading);
    }
}
