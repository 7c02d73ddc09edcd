/*
 * Process-wide list of RegistryEntry items with lookup and removal by key; null keys match
 * nothing, and removal drops only the first match.
 */
package app.feed

object SpanRegistry {
    val entries: MutableList<RegistryEntry> = mutableListOf()

    var revision: Int = 0

    fun removeEntry(key: String?) {
        if (key != null) {
            for (item in entries) {
                if (item.key == key) {
                    // Breaking right after the remove keeps the loop from continuing over the
                    // changed list.
                    entries.remove(item)
                    break
                }
            }
        }
    }

    fun containsEntry(key: String?): Boolean {
        if (key != null) {
            for (item in entries) {
                if (item.key == key) {
                    return true
                }
            }
        }
        return false
    }
}
