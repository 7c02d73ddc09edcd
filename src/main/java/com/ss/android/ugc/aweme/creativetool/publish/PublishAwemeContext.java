/*
 * Parcelable record of publish choices: a type, five flags and a caption. getPrivacyCode and
 * hasEditedContent derive values from the flags and caption. equals, hashCode and toString all
 * work from the same seven-element array, so instances compare by value.
 */
package com.ss.android.ugc.aweme.creativetool.publish;

import app.feed.FormatUtils;
import app.feed.PublishAwemeContextCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class PublishAwemeContext implements Parcelable {
    public static final Parcelable.Creator<PublishAwemeContext> CREATOR = new PublishAwemeContextCreator();
    public final int type;
    public final boolean isSilent;
    /**
     * Mutable, unlike most fields here, and part of getValues, so changing it after an instance is
     * used as a hash key changes its hash.
     */
    public boolean isPublic;
    public final boolean isOriginal;
    public final boolean isDuet;
    /**
     * Also mutable and also part of equals and hashCode.
     */
    public boolean isEdited;
    public final String caption;

    public PublishAwemeContext(int type2, boolean isSilent2, boolean isPublic2, boolean isOriginal2, boolean isDuet2, boolean isEdited2, String caption2) {
        this.type = type2;
        this.isSilent = isSilent2;
        this.isPublic = isPublic2;
        this.isOriginal = isOriginal2;
        this.isDuet = isDuet2;
        this.isEdited = isEdited2;
        this.caption = caption2;
    }

    private Object[] getValues() {
        return new Object[]{Integer.valueOf(this.type), Boolean.valueOf(this.isSilent), Boolean.valueOf(this.isPublic), Boolean.valueOf(this.isOriginal), Boolean.valueOf(this.isDuet), Boolean.valueOf(this.isEdited), this.caption};
    }

    /**
     * Maps visibility to a code string: "0" when isPublic is true, "1" otherwise.
     */
    public final String getPrivacyCode() {
        return this.isPublic ? "0" : "1";
    }

    /**
     * True if the edited flag is set or the caption has at least one character, so a caption of
     * "a" counts even with isEdited false.
     */
    public final boolean hasEditedContent() {
        return this.isEdited || this.caption.length() > 0;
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
        if (!(obj instanceof PublishAwemeContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((PublishAwemeContext) obj).getValues(), getValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(getValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("PublishAwemeContext:%s,%s,%s,%s,%s,%s,%s", getValues());
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.isSilent ? 1 : 0);
        dest.writeInt(this.isPublic ? 1 : 0);
        dest.writeInt(this.isOriginal ? 1 : 0);
        dest.writeInt(this.isDuet ? 1 : 0);
        dest.writeInt(this.isEdited ? 1 : 0);
        dest.writeString(this.caption);
    }
}
