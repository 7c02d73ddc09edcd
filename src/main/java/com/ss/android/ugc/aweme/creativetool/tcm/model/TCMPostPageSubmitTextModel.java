/*
 * Holds the two text strings for the post page submit step, mapped from JSON by the Gson names
 * shown and passed between Android components as a Parcelable. equals, hashCode and toString all
 * read the same snapshot from getValues, so they always agree on which fields count. writeToParcel
 * writes the two strings in a fixed order, and the Creator must read them back in that same order.
 */
package com.ss.android.ugc.aweme.creativetool.tcm.model;

import app.feed.FormatUtils;
import app.feed.TCMPostPageSubmitTextModelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * TCM 发文页提交按钮文案
 */
public final class TCMPostPageSubmitTextModel implements Parcelable, Serializable {
    /**
     * Parcelable requires this static CREATOR field; it rebuilds an instance from a Parcel written
     * by writeToParcel below.
     */
    public static final Creator<TCMPostPageSubmitTextModel> CREATOR = new TCMPostPageSubmitTextModelCreator();

    /** 提交标题文案  */
    @SerializedName("submit_title")
    public String submitTitle;

    /** 提交按钮文案  */
    @SerializedName("submit_button")
    public String submitButton;

    public TCMPostPageSubmitTextModel() {
        this(null, null);
    }

    /**
     * @param submitTitle  提交标题文案
     *
     * @param submitButton  提交按钮文案
     *
     */
    public TCMPostPageSubmitTextModel(String submitTitle, String submitButton) {
        this.submitTitle = submitTitle;
        this.submitButton = submitButton;
    }


    /**
     * Field snapshot in fixed order shared by equals, hashCode and toString; a field left out of
     * this array is ignored by all three.
     */
    private Object[] getValues() {
        return new Object[]{submitTitle, submitButton};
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
        if (!(obj instanceof TCMPostPageSubmitTextModel)) {
            return false;
        }
        return FormatUtils.arrayEquals(((TCMPostPageSubmitTextModel) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash is computed over its two
        // elements, and a null element is allowed.
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TCMPostPageSubmitTextModel:%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; Parcel.writeString records null distinctly from an empty
        // string.
        dest.writeString(submitTitle);
        dest.writeString(submitButton);
    }
}
