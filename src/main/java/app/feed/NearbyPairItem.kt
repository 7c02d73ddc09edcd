/*
 * Wraps an optional user payload and device as a list item whose equality, hash and text all come
 * from the same two-value array. isSameItem also needs a non-null payload with an equal uid, while
 * isContentSame holds only for the very same instance.
 */
package app.feed

import java.util.Objects

class NearbyPairItem(val payload: UserTransferInfo?, val device: NearbyItem?) : ItemComparable {

    override fun isSameItem(f: ItemComparable): Boolean {
        val another = f as? NearbyPairItem ?: return false
        if (another.payload != null) {
            // Since equals is also required, two items with the same uid but different devices are
            // not the same item.
            return payload?.uid == another.payload.uid && equals(f)
        }
        return false
    }

    override fun isContentSame(f: ItemComparable): Boolean {
        return this === f
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NearbyPairItem) return false
        return FormatUtils.arrayEquals(other.getValues(), getValues())
    }

    override fun hashCode(): Int {
        return Objects.hash(*getValues())
    }

    override fun toString(): String {
        return FormatUtils.format2("NearbyPairItem:%s,%s", getValues())
    }

    private fun getValues(): Array<out Any?> {
        return arrayOf(payload, device)
    }
}
