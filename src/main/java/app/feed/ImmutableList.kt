/*
 * A read-only List base class that a subclass completes by supplying get and size. Iteration,
 * search, equality and hashing are all built on get by index. The iterators keep a cursor index,
 * and every mutation method on a list iterator throws UnsupportedOperationException. subList
 * returns a view that maps its indexes onto this list without copying elements.
 */
package app.feed

abstract class ImmutableList<out E> : ReadOnlyCollection<E>(), List<E> {
    /**
     * A forward-only iterator that reads the list through get, moving its index from 0 up to size.
     */
    open inner class ImmutableIterator : Iterator<E> {
        @JvmField
        var index: Int = 0

        override fun hasNext(): Boolean {
            return this.index < this@ImmutableList.size
        }

        override fun next(): E {
            if (!hasNext()) throw NoSuchElementException()

            return this@ImmutableList[index++]
        }
    }

    /**
     * Returned by listIterator; its add, remove and set throw, just as in ListItr.
     */
    protected inner class ImmutableListItr(index: Int) : ListItr(index) {
        override fun add(element: @UnsafeVariance E) {
            throw UnsupportedOperationException("Cannot add element in an immutable collection")
        }

        override fun remove() {
            throw UnsupportedOperationException("Cannot remove element from an immutable collection")
        }

        override fun set(element: @UnsafeVariance E) {
            throw UnsupportedOperationException("Cannot set element in an immutable collection")
        }
    }

    /**
     * index is the position of the next element. previous first decrements it and then reads, so
     * next and previous return the same element when called alternately.
     */
    protected open inner class ListItr(var index: Int = 0) : MutableListIterator<@UnsafeVariance E> {
        override fun hasNext(): Boolean {
            return this.index < this@ImmutableList.size
        }

        override fun hasPrevious(): Boolean {
            return this.index > 0
        }

        override fun next(): E {
            if (!hasNext()) throw NoSuchElementException()
            return this@ImmutableList[index++]
        }

        override fun nextIndex(): Int {
            return this.index
        }

        override fun previous(): E {
            if (!hasPrevious()) throw NoSuchElementException()
            return this@ImmutableList[--index]
        }

        override fun previousIndex(): Int {
            return this.index - 1
        }

        override fun add(element: @UnsafeVariance E) {
            throw UnsupportedOperationException("Cannot add element in an immutable collection")
        }

        override fun remove() {
            throw UnsupportedOperationException("Cannot remove element from an immutable collection")
        }

        override fun set(element: @UnsafeVariance E) {
            throw UnsupportedOperationException("Cannot set element in an immutable collection")
        }
    }

    /**
     * A view over list that starts at fromIndex and holds toIndex - fromIndex elements. For
     * example, subList(2, 5) has size 3, and get(1) reads list[3].
     */
    protected class SubList<out E>(private val list: ImmutableList<E>, fromIndex: Int, toIndex: Int) : AbstractList<E>() {
        var fromIndex: Int = 0
            private set
        private var listSize: Int = 0

        init {
            this.fromIndex = fromIndex
            this.listSize = toIndex - fromIndex
        }

        override fun get(index: Int): E {
            // The index is checked against the view's own size, not against the backing list.
            ImmutableList.checkElementIndex(index, this.listSize)
            return list[fromIndex + index]
        }

        override val size: Int
            get() = this.listSize
    }

    /* List */
    abstract override fun get(index: Int): E

    /**
     * Equal to any List that has the same size and equal elements in order. The size is checked
     * first, so otherIt never runs out while the loop is comparing.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        if (this.size != other.size) {
            return false
        }
        val otherIt = other.iterator()
        for (elem in this) {
            val otherElem = otherIt.next()
            if (elem != otherElem) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // This uses the standard List hash. For example, [1, 2] gives 31*(31*1+1)+2 = 994, and a
        // null element adds 0.
        var result = 1
        for (e in this)
            result = (31 * result) + (e?.hashCode() ?: 0)
        return result
    }

    override fun indexOf(element: @UnsafeVariance E): Int {
        for ((index, e) in this.withIndex()) {
            if (e == element) return index
        }
        return -1
    }

    override fun iterator(): Iterator<E> {
        return ImmutableIterator()
    }

    override fun lastIndexOf(element: @UnsafeVariance E): Int {
        // The iterator starts past the end and walks backward. After previous() returns a match,
        // nextIndex() is that match's position. For example, in [a, b, a] the search for a returns
        // 2.
        val iterator = listIterator(this.size)
        while (iterator.hasPrevious()) {
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    override fun listIterator(): ListIterator<E> {
        return ImmutableListItr(0)
    }

    override fun listIterator(index: Int): ListIterator<E> {
        return ImmutableListItr(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return SubList(this, fromIndex, toIndex)
    }

    companion object {
        /**
         * Valid indexes run from 0 to size-1, so a size of 0 rejects every index.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }
    }
}
