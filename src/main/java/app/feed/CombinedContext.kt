/*
 * Stores a coroutine context as a left-leaning chain in which each node holds one element and the
 * rest of the context sits on its left, ending in a plain element. Lookup walks from the newest
 * element leftward, and fold visits the oldest element first. minusKey rebuilds only the nodes
 * above the removed element. Equality first compares element counts and then looks up each element
 * of one chain in the other. Serialization swaps the chain for a flat array.
 */
package app.feed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: Element
) : CoroutineContext, Serializable {
    /**
     * Loops instead of recursing, so a long chain does not deepen the call stack; the match
     * closest to the right end wins.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            val result = cur.element[key]
            if (result != null) return result
            // 指向left下一个 context
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Keeps the same instance when nothing to the left changed, and collapses to the bare
            // element when it is the only one left.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(
                newLeft,
                element
            )
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost node holds its own element plus a plain element on its
        // left. A chain of three nodes counts 2+1+1 = 4.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!containsElement(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return containsElement(next as Element)
            }
        }
    }

    private fun containsElement(element: Element): Boolean = get(element.key) == element

    private fun writeReplace(): Any {
        val n = size()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        fold(Unit) { _, element ->
            elements[index++] = element
        }
        // fold must have filled exactly size() slots, or IllegalStateException is thrown.
        if (index != n) throw IllegalStateException("")
        @Suppress("UNCHECKED_CAST")
        return SerializedContext(elements as Array<CoroutineContext>)
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() &&
                other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String {
        return "[${fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }}]"
    }
}
