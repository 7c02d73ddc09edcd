/*
 * Immutable parcelable pair of a music id and title. Equality, hashing and the string form all go
 * through one field array, which keeps the three consistent. writeToParcel writes the two strings
 * in the order the creator must read them back.
 */
package com.ss.android.ugc.aweme.creativetool.model.edit;

import app.feed.ReplaceMusicContextCreator;
import app.feed.FormatUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ReplaceMusicContext implements Parcelable {
    public final String musicId;
    public final String musicTitle;

    public ReplaceMusicContext(String str, String str2) {
        this.musicId = str;
        this.musicTitle = str2;
    }

    /**
     * The order is fixed as id then title. equals, hashCode and toString all read this array, so a
     * new field only takes part in them once it is added here.
     */
    private Object[] fieldValues() {
        return new Object[]{this.musicId, this.musicTitle};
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
        if (!(obj instanceof ReplaceMusicContext)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ReplaceMusicContext) obj).fieldValues(), fieldValues());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ReplaceMusicContext:%s,%s", fieldValues());
    }

    public static final Creator<ReplaceMusicContext> CREATOR = new ReplaceMusicContextCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.musicId);
        parcel.writeString(this.musicTitle);
    }
}
