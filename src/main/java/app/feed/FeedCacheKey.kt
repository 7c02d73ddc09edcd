/*
 * A cache key whose equality and hash depend only on key, so two keys with different query or pull
 * types are equal.
 */
package app.feed

class FeedCacheKey(val queryType: Int, val pullType: Int, val key: String, val extra: Int) : LoginPanelBase() {
    /**
     * Without an explicit extra, extra takes the queryType value.
     */
    constructor(queryType: Int, pullType: Int, key: String) : this(queryType, pullType, key, queryType)

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is FeedCacheKey) key == other.key else super.equals(other)
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
