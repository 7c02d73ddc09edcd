package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** What others may do with a post; upvote 0 lets them repost it. */
public class InteractPermission implements Serializable {
    @SerializedName("upvote")
    public int upvote;
}
