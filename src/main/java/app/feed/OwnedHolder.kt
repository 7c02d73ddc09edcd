/*
 * Base for holders that are equal only when they have the same runtime class and the very same
 * owner instance; the hash comes from the owner.
 */
package app.feed

abstract class OwnedHolder(@JvmField val owner: CacheRootRequest) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (javaClass != other?.javaClass) {
            return false
        } else {
            return this.owner === (other as OwnedHolder).owner
        }
    }

    override fun hashCode(): Int {
        return this.owner.hashCode()
    }
}
