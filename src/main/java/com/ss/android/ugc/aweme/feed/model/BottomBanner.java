package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The banner under an ad's author line: its layout version and the text recommending the app.
 */
public class BottomBanner implements Serializable {
    @SerializedName("version")
    public int version;
    @SerializedName("recommend_text")
    public String recommendText;
}
