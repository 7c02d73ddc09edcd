package app.feed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public class CoroutineName protected constructor() : AbstractCoroutineContextElement(Key) {
    /**
     * Returns the user-defined coroutine name.
     */
    @JvmField
    public var name: String? = null

    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Two names are equal only by name, so two null names are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CoroutineName) {
            return false
        }
        return name == other.name
    }

    /**
     * Hashes by name; a null name hashes to zero.
     */
    override fun hashCode(): Int = name?.hashCode() ?: 0

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"
}
