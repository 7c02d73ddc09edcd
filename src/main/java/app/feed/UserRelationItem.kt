/*
 * List item pairing a user with the followStatus copied when the item is created. equals and
 * hashCode use both. isSameItem also requires matching uid and current user.followStatus, while
 * isContentSame is true only for the same instance.
 */
package app.feed

import com.ss.android.ugc.aweme.profile.model.User

class UserRelationItem(@JvmField val user: User) : ItemComparable {
    /**
     * A snapshot; later changes to user.followStatus do not update this field.
     */
    @JvmField var followStatus = user.followStatus

    private fun values(): Array<Any?> = arrayOf(user, followStatus)

    override fun isSameItem(f: ItemComparable): Boolean {
        val wl = f as? UserRelationItem ?: return false
        if (this.user.uid != wl.user.uid) return false
        if (this.user.followStatus != wl.user.followStatus) return false
        return this.equals(f)
    }

    override fun isContentSame(f: ItemComparable): Boolean = this === f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRelationItem) return false
        return FormatUtils.arrayEquals(other.values(), this.values())
    }

    override fun hashCode(): Int = values().contentHashCode()

    override fun toString(): String = FormatUtils.format2("AuthMafItem:%s,%s", values())
}
