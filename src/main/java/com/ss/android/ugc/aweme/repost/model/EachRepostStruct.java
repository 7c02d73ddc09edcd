package com.ss.android.ugc.aweme.repost.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

/** One repost of an item: its id, the item, when (seconds since the epoch) and who reposted it. */
public class EachRepostStruct implements Serializable {
    @SerializedName("repost_id")
    public String repostId;

    @SerializedName("item_id")
    public String itemId;

    @SerializedName("create_time")
    public long createTime;

    @SerializedName("user")
    public User user;

    /** The comment posted with the repost; "empty" when the reposter wrote none. */
    @SerializedName("text")
    public String text;

    public EachRepostStruct() {
    }

    public EachRepostStruct(String repostId, String itemId, long createTime, User user) {
        this.repostId = repostId;
        this.itemId = itemId;
        this.createTime = createTime;
        this.user = user;
    }
}
