/*
 * Identifies a list item by key alone: equals and hashCode ignore type and value. Changing the
 * mutable key while the item sits in a hashed collection hides it from lookups.
 */
package app.feed

class ListItemKey(
    var key: String,
    val type: String,
    val value: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return key == (other as ListItemKey).key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
