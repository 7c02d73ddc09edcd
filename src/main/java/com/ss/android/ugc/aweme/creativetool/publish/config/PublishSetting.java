/*
 * Holds the publish settings: a permission value, a marketplace flag and an enabled flag. Gson
 * names are given for the first two, and all three go into the parcel.
 */
package com.ss.android.ugc.aweme.creativetool.publish.config;

import app.feed.PublishPreferences;
import app.feed.PublishSettingCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class PublishSetting implements Parcelable {

    @SerializedName("permission")
    public int permission;
    @SerializedName("allow_marketplace")
    public boolean allowMarketplace;
    public boolean enabled;
    /** Flipped by each click on the publish switch; kept in memory only. */
    public boolean recordEnabled;

    public PublishSetting() {
        this(0);
    }

    public PublishSetting(int visibility) {
        this.permission = visibility;
    }

    /**
     * True when the preferences ask to save locally or hold a non-empty share type.
     */
    public static boolean canPublish() {
        return PublishPreferences.shouldSaveLocal() || PublishPreferences.getShareType().length() > 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final PublishSettingCreator CREATOR = new PublishSettingCreator((byte) 0);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Booleans are written as ints, 1 for true and 0 for false, after the permission value.
        parcel.writeInt(permission);
        parcel.writeInt(allowMarketplace ? 1 : 0);
        parcel.writeInt(enabled ? 1 : 0);
    }
}
