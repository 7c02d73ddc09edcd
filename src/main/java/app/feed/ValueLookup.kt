/*
 * Returns the value of the last entry whose key equals the given key, or 0 when nothing matches or
 * the list is empty.
 */
package app.feed

object ValueLookup {
    fun findValueByKey(list: List<LookupEntry>, key: String): Int {
        var value = 0
        for (entry in list) {
            if (entry.key == key) value = entry.value
        }
        return value
    }
}
