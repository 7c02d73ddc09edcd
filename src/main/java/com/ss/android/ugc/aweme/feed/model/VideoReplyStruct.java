package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The comment a video was posted in reply to: the comment, its alias, its author and the post
 * it was left on.
 */
public class VideoReplyStruct implements Serializable {
    @SerializedName("comment_id")
    public long commentId;
    @SerializedName("alias_comment_id")
    public long aliasCommentId;
    @SerializedName("aweme_id")
    public long awemeId;
    @SerializedName("user_id")
    public String commentUserId;
}
