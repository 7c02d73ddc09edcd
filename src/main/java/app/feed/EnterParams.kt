/*
 * Carries a user's identity, display and follow fields together with navigation tracking values
 * such as click time, group and request ids, previous page and extra params. equals and hashCode
 * use only the first twelve fields, nickName through secUid, so two instances that differ only in
 * tracking data compare equal and hash alike. isSecret, totalFavoriteCount and originalMusician
 * are mutable yet take part in hashCode, so changing them while an instance is a key in a
 * hash-based collection makes it unfindable there.
 */
package app.feed

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.music.OriginalMusician

class EnterParams(
    @JvmField val nickName: String,
    @JvmField val avatarThumb: UrlModel?,
    @JvmField val uniqueId: String,
    @JvmField val shortId: String,
    @JvmField var isSecret: Int,
    @JvmField val signature: String,
    @JvmField var totalFavoriteCount: Long,
    @JvmField val followStatus: Int,
    @JvmField val followerStatus: Int,
    @JvmField var originalMusician: OriginalMusician?,
    @JvmField val uid: String,
    @JvmField val secUid: String,
    @JvmField var clickStartTime: Long,
    @JvmField val groupId: String,
    @JvmField val requestId: String,
    @JvmField val previousPage: String,
    @JvmField val relationType: String,
    @JvmField val suggested: Boolean,
    @JvmField val params: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        // For any argument that is not EnterParams this defers to Any.equals, which compares
        // references, so the result is false.
        if (other !is EnterParams) return super.equals(other)
        val enterParams = other
        return nickName == enterParams.nickName &&
            avatarThumb == enterParams.avatarThumb &&
            uniqueId == enterParams.uniqueId &&
            shortId == enterParams.shortId &&
            isSecret == enterParams.isSecret &&
            signature == enterParams.signature &&
            totalFavoriteCount == enterParams.totalFavoriteCount &&
            followStatus == enterParams.followStatus &&
            followerStatus == enterParams.followerStatus &&
            originalMusician == enterParams.originalMusician &&
            uid == enterParams.uid &&
            secUid == enterParams.secUid
    }

    /**
     * Hashes the same twelve fields as equals, folding each with the 31 multiplier, so equal
     * objects get equal hashes; a null avatarThumb or originalMusician adds 0.
     */
    override fun hashCode(): Int {
        var result = nickName.hashCode()
        result = result * 31 + (if (avatarThumb != null) avatarThumb.hashCode() else 0)
        result = result * 31 + uniqueId.hashCode()
        result = result * 31 + shortId.hashCode()
        result = result * 31 + isSecret
        result = result * 31 + signature.hashCode()
        // Folds the 64-bit count into 32 bits like Long.hashCode: for 4294967297, shifting gives
        // 1, the xor gives 4294967296, and toInt keeps the low word, 0.
        result =
            result * 31 + (totalFavoriteCount xor (totalFavoriteCount ushr 32)).toInt()
        result = result * 31 + followStatus
        result = result * 31 + followerStatus
        result = result * 31 + (if (originalMusician != null) originalMusician.hashCode() else 0)
        result = result * 31 + uid.hashCode()
        return result * 31 + secUid.hashCode()
    }

    /**
     * Prints every field, including the tracking ones left out of equals; the text starts with the
     * label ProfileInputMessage, which is what appears in logs.
     */
    override fun toString(): String {
        return "ProfileInputMessage(nickName=" + nickName + ", avatarThumb=" + avatarThumb + ", uniqueId=" + uniqueId + ", shortId=" + shortId + ", isSecret=" + isSecret + ", signature=" + signature + ", totalFavoriteCount=" + totalFavoriteCount + ", followStatus=" + followStatus + ", followerStatus=" + followerStatus + ", originalMusician=" + originalMusician + ", uid=" + uid + ", secUid=" + secUid + ", clickStartTime=" + clickStartTime + ", groupId=" + groupId + ", requestId=" + requestId + ", previousPage=" + previousPage + ", relationType=" + relationType + ", suggested=" + suggested + ", params=" + params + ")"
    }
}
