package app.feed

import java.util.Comparator

class IndexOrderComparator<T>(var prefix: Array<String>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // Both items must be TaggedPopupItemConfig, or a ClassCastException is thrown. Items are ordered by
        // their tag's position in prefix.
        val x = (a as TaggedPopupItemConfig).tag
        val y = (b as TaggedPopupItemConfig).tag
        val idxX = ArrayUtils.indexOf(prefix, x)
        val idxY = ArrayUtils.indexOf(prefix, y)
        // Entries missing from the order sort last
        if (idxX == -1) return if (idxY == -1) 0 else 1
        if (idxY == -1) return -1
        return idxX.compareTo(idxY)
    }
}
