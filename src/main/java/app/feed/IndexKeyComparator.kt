package app.feed

import java.util.Comparator

object IndexKeyComparator : Comparator<ContactInviteItem> {
    override fun compare(a: ContactInviteItem, b: ContactInviteItem): Int {
        val keyA = a.indexKey
        val keyB = b.indexKey
        if (keyA == keyB) return 0
        // "#" always sorts after every other key. Other keys use case-sensitive String ordering.
        if (keyA == "#") return 1
        if (keyB == "#") return -1
        if (keyA.compareTo(keyB) < 0) return -1
        return if (keyA.compareTo(keyB) > 0) 1 else 0
    }
}
