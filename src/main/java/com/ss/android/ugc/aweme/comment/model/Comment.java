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

    public Comment() {
    }

    /**
     * A comment built on the device before the server has it (CommentActionHandler.publish): the
     * temporary id, the text, the parent comment's id (replyId; null for a top-level comment), the
     * create time in seconds, the author, the text extras, the author label and its type, and the
     * replied user's id. The other arguments are the counters, flags and objects a new comment does
     * not have yet (0, false, null); replyToReplyId, the replied reply's id, has no field here.
     */
    public Comment(String cid, String text, String replyId, long createTime, int diggCount, User user, String replyToReplyId, int userDigged, List<Comment> replyComments, List<TextExtraStruct> textExtra, String labelText, int labelType, long replyCommentTotal, String replyToUserId, Aweme aliasAweme, CommentCommerceInfo commerceInfo, String awemeId, boolean isAuthorDigged, String replyToUsername, String replyToNickname, String imprId) {
        this.cid = cid;
        this.text = text;
        this.replyId = replyId;
        this.createTime = createTime;
        this.diggCount = diggCount;
        this.user = user;
        this.userDigged = userDigged;
        this.replyComments = replyComments;
        this.textExtra = textExtra;
        this.labelText = labelText;
        this.labelType = labelType;
        this.replyCommentTotal = replyCommentTotal;
        this.replyToUserId = replyToUserId;
        this.aliasAweme = aliasAweme;
        this.commerceInfo = commerceInfo;
        this.awemeId = awemeId;
        this.isAuthorDigged = isAuthorDigged;
        this.replyToUsername = replyToUsername;
        this.replyToNickname = replyToNickname;
        this.imprId = imprId;
    }

    public String getReplyId() {
        return replyId;
    }
}
