package com.ss.android.ugc.aweme.sticker.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** An anchor (a link to an effect) attached to a video while it was shot, published with it. */
public final class CreateAnchorInfo implements Parcelable {
    public static final Parcelable.Creator<CreateAnchorInfo> CREATOR = new Parcelable.Creator<CreateAnchorInfo>() {
        @Override
        public CreateAnchorInfo createFromParcel(Parcel parcel) {
            int type = parcel.readInt();
            String keyword = parcel.readString();
            String url = parcel.readString();
            String language = parcel.readString();
            CreateAnchorContentInfo content = parcel.readInt() == 1
                    ? (CreateAnchorContentInfo) CreateAnchorContentInfo.CREATOR.createFromParcel(parcel)
                    : null;
            String iconUrl = parcel.readString();
            long addTime = parcel.readLong();
            return new CreateAnchorInfo(type, keyword, url, language, content, iconUrl, addTime);
        }

        @Override
        public CreateAnchorInfo[] newArray(int size) {
            return new CreateAnchorInfo[size];
        }
    };

    @SerializedName("type")
    public final int type;
    @SerializedName("keyword")
    public final String keyword;
    @SerializedName("url")
    public final String url;
    @SerializedName("language")
    public final String language;
    @SerializedName("content")
    public final CreateAnchorContentInfo content;
    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("add_time")
    public final long addTime;

    public CreateAnchorInfo(int type, String keyword, String url, String language,
                            CreateAnchorContentInfo content, String iconUrl, long addTime) {
        this.type = type;
        this.keyword = keyword;
        this.url = url;
        this.language = language;
        this.content = content;
        this.iconUrl = iconUrl;
        this.addTime = addTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeString(keyword);
        parcel.writeString(url);
        parcel.writeString(language);
        if (content == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            content.writeToParcel(parcel, flags);
        }
        parcel.writeString(iconUrl);
        parcel.writeLong(addTime);
    }
}
