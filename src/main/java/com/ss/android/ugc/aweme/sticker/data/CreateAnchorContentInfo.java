package com.ss.android.ugc.aweme.sticker.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.feed.CreateAnchorContentInfoCreator;

/** The content of an anchor added while shooting: how it was added, the effect id and its icon. */
public final class CreateAnchorContentInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CreateAnchorContentInfoCreator();

    public final int add_from;
    public final String third_id;
    public final String icon_url;

    public CreateAnchorContentInfo(int addFrom, String thirdId, String iconUrl) {
        this.add_from = addFrom;
        this.third_id = thirdId;
        this.icon_url = iconUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order CreateAnchorContentInfoCreator reads: the int, then the two strings. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(add_from);
        parcel.writeString(third_id);
        parcel.writeString(icon_url);
    }
}
