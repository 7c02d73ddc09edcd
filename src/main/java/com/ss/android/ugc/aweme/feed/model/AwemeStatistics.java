package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The counters of an item. */
public class AwemeStatistics implements Serializable {
    @SerializedName("digg_count")
    public long diggCount;

    @SerializedName("comment_count")
    public long commentCount;

    @SerializedName("play_count")
    public long playCount;

    @SerializedName("share_count")
    public long shareCount;

    @SerializedName("download_count")
    public long downloadCount;
}
