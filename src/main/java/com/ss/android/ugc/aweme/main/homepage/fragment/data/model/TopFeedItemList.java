package com.ss.android.ugc.aweme.main.homepage.fragment.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the top-feed ad preload request, in the same form as the calibrate answer: a code, a
 * message and the payload holding the ads to preload.
 */
public class TopFeedItemList {
    @SerializedName("message")
    public String message;
    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public TopFeedItemListData data;
}
