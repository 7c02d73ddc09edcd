package app.feed

import java.util.Comparator

object IndexKeyComparator : Comparator<ContactInviteItem> {
    override fun compare(a: ContactInviteItem, b: ContactInviteItem): Int {
        // The index key is the item's first field (inviteId), the section label its holder shows.
        val keyA = a.inviteId
        val keyB = b.inviteId
        if (keyA == keyB) return 0
        // "#" always sorts after every other key. Other keys use case-sensitive String ordering.
        if (keyA == "#") return 1
        if (keyB == "#") return -1
        if (keyA.compareTo(keyB) < 0) return -1
        return if (keyA.compareTo(keyB) > 0) 1 else 0
    }
}
