package com.ss.android.ugc.aweme.sticker.data;

import com.google.gson.annotations.SerializedName;

/** An anchor as the publish request sends it: CreateAnchorInfo with its content already written as JSON. */
public final class FixCreateAnchorInfo {
    @SerializedName("type")
    public final int type;
    @SerializedName("keyword")
    public final String keyword;
    @SerializedName("url")
    public final String url;
    @SerializedName("language")
    public final String language;
    @SerializedName("content")
    public final String content;
    @SerializedName("icon_url")
    public final String iconUrl;
    @SerializedName("add_time")
    public final long addTime;

    public FixCreateAnchorInfo(int type, String keyword, String url, String language, String content, String iconUrl, long addTime) {
        this.type = type;
        this.keyword = keyword;
        this.url = url;
        this.language = language;
        this.content = content;
        this.iconUrl = iconUrl;
        this.addTime = addTime;
    }
}
