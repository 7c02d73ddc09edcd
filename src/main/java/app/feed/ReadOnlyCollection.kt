/*
 * An abstract read-only collection that takes its size from computeSize and builds membership
 * checks, emptiness and toString on iteration alone.
 */
package app.feed

public abstract class ReadOnlyCollection<out E> : Collection<E> {
    abstract val computeSize: Int

    final override val size: Int get() = computeSize

    override fun isEmpty(): Boolean = size == 0

    override fun contains(element: @UnsafeVariance E): Boolean {
        return any { it == element }
    }

    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        return elements.all { contains(it) }
    }

    override fun toString(): String = joinToString(", ", "[", "]") {
        // Prints a placeholder for a self-reference instead of recursing into this collection's
        // own toString.
        if (it === this) "(this Collection)" else it.toString()
    }
    protected open fun toArray(): Array<Any?> = CollectionToArray.toArray(this)
    protected open fun <T> toArray(array: Array<T>): Array<T> = CollectionToArray.toArray(this, array)

}
