package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;

/** The business a commerce comment speaks for: the avatar and name the row shows instead of the author's. */
public class CommentCommerceInfo {
    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("nick_name")
    public String nickName;
}
