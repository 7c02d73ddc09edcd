package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/** A label of text and an optional image, with its colours and the link it opens. */
public class AwemeHybridLabelModel implements Serializable {
    @SerializedName("text")
    public String text;

    @SerializedName("text_color")
    public String textColor;

    @SerializedName("background_color")
    public String backgroundColor;

    @SerializedName("image")
    public UrlModel imageUrl;

    @SerializedName("ref_url")
    public String refUrl;
}
