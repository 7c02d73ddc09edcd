/*
 * Describes what a comment replies to. Equality, hashing and text all work from the same
 * four-field values array, so instances with equal fields are equal and hash alike. replyType
 * treats null, empty and "0" ids alike as absent.
 */
package app.feed

import com.ss.android.ugc.aweme.comment.model.Comment
import app.feed.FormatUtils.arrayEquals
import app.feed.FormatUtils.format
import java.util.Objects

class ReplyInfo(
    /** 父评论的id */
    @JvmField val parentId: String?,
    /** 被回复评论的id */
    @JvmField val replyToId: String?,
    /** 被回复评论的用户id */
    @JvmField val replyToUid: String?,
    /** 被回复评论 */
    @JvmField val comment: Comment?
) {

    /**
     * Leaves the reply target fields null, so hasReplyTo is false and replyType is ORIGINAL.
     */
    constructor(parentId: String?) : this(parentId, null, null, null)

    private val values
        get() = arrayOf(parentId, replyToId, replyToUid, comment)

    /** replyToId 不为空即有被回复的评论 */
    @JvmField val hasReplyTo = replyToId != null

    /**
     * 获取自己的回复类型（是原始评论、回复原始评论，还是回复别人回复）
     */
    val replyType: CommentType
        get() = if (!this.replyToId.isNullOrEmpty() && "0" != this.replyToId) {
            // Example: replyToId "5" with replyToUid "0" gives REPLY, while a real uid gives
            // REPLY_TO_REPLY.
            if (!this.replyToUid.isNullOrEmpty() && "0" != this.replyToUid) {
                CommentType.REPLY_TO_REPLY
            } else {
                CommentType.REPLY
            }
        } else {
            CommentType.ORIGINAL
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyInfo) return false
        return arrayEquals(other.values, this.values)
    }

    override fun hashCode(): Int {
        return Objects.hash(*values)
    }

    override fun toString(): String = format("CommentReplyInfo:%s,%s,%s,%s", *values)
}
