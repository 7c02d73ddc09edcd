package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/** An anchor attached to an item: a link shown under the description (an effect, a page). */
public class AnchorCommonStruct implements Serializable {
    @SerializedName("id")
    public String id;

    /** 28 and 54 are effect anchors. */
    @SerializedName("type")
    public int type;

    @SerializedName("keyword")
    public String keyword;

    @SerializedName("schema")
    public String schema;

    @SerializedName("log_extra")
    public String logExtra;

    /** A JSON object with the anchor's own settings. */
    @SerializedName("extra")
    public String extra;

    @SerializedName("icon")
    public UrlModel icon;

    @SerializedName("thumbnail")
    public UrlModel thumbnail;
}
