/*
 * Wraps an array as a read-only Collection, passing size, membership and iteration straight to the
 * backing array, with Java-style toArray conversions.
 */
package app.feed

class ArrayCollection<E>(var array: Array<E>, var asVarargs: Boolean) : Collection<E> {
    override val size: Int get() = array.size
    override fun isEmpty(): Boolean = array.isEmpty()
    override fun contains(element: E): Boolean = array.contains(element)
    override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }
    override fun iterator(): Iterator<E> = array.iterator()

    fun toArray(): Array<Any?> {
        val array = array
        // Hands back the backing array itself only when it is marked as varargs and its runtime
        // class is exactly Object[]; otherwise it returns a copy.
        return if (asVarargs && array.javaClass == Array<Any?>::class.java) {
            @Suppress("UNCHECKED_CAST")
            (array as Array<Any?>)
        } else {
            java.util.Arrays.copyOf(array, array.size, Array<Any?>::class.java)
        }
    }

    fun <T> toArray(array: Array<T>): Array<T> = CollectionToArray.toArray(this, array)
}
