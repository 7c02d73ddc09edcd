package com.ss.android.ugc.aweme.comment.model;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/**
 * A comment on a video as the comment API returns it, with the local state the panel adds: isTemp
 * for a comment shown before the server has answered, and the reply target of a reply.
 */
public class Comment {
    @SerializedName("cid")
    public String cid = "";

    @SerializedName("text")
    public String text;

    @SerializedName("aweme_id")
    public String awemeId;

    /** Seconds since the epoch. */
    @SerializedName("create_time")
    public long createTime;

    /** Shown after the user name when labelType is 1, e.g. the author label. */
    @SerializedName("label_text")
    public String labelText;

    @SerializedName("label_type")
    public int labelType;

    @SerializedName("user")
    public User user;

    /** The video a comment stands for when it is shown as a video reply; null for plain ones. */
    @SerializedName("alias_aweme")
    public Aweme aliasAweme;

    /** Set on a comment a business posted; the row then shows the business instead of the user. */
    @SerializedName("commerce_info")
    public CommentCommerceInfo commerceInfo;

    @SerializedName("reply_id")
    public String replyId;

    @SerializedName("reply_comments")
    public List<Comment> replyComments;

    @SerializedName("reply_comment_total")
    public long replyCommentTotal;

    @SerializedName("digg_count")
    public int diggCount;

    /** 1 when the viewer liked the comment. */
    @SerializedName("user_digged")
    public int userDigged;

    @SerializedName("is_author_digged")
    public boolean isAuthorDigged;

    @SerializedName("text_extra")
    public List<TextExtraStruct> textExtra;

    @SerializedName("reply_to_username")
    public String replyToUsername;

    @SerializedName("reply_to_nickname")
    public String replyToNickname;

    @SerializedName("reply_to_user_id")
    public String replyToUserId;

    public transient boolean isMarketPlace;
    public transient boolean isTemp;
    public transient boolean isReply;
    public transient String imprId;

    public String getReplyId() {
        return replyId;
    }
}
