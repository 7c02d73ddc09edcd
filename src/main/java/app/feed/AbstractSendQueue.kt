package app.feed

/**
 * A node of a send queue's doubly linked ring. The head ([AbstractSendQueue.queue]) links to
 * itself when the queue is empty; links change only under one lock, so [addNext] fails when the
 * node's next link is no longer the expected one (the tail moved) and the caller reads again.
 */
open class SendQueueNode {
    @JvmField var next: SendQueueNode = this
    @JvmField var prev: SendQueueNode = this

    fun prevNode(): SendQueueNode = synchronized(LOCK) { prev }

    fun addNext(node: SendQueueNode, expectedNext: SendQueueNode): Boolean = synchronized(LOCK) {
        if (next !== expectedNext) return false
        node.prev = this
        node.next = expectedNext
        expectedNext.prev = node
        next = node
        true
    }

    /** Unlinks this node; false when it was not linked. */
    fun remove(): Boolean = synchronized(LOCK) {
        if (next === this) return false
        prev.next = next
        next.prev = prev
        next = this
        prev = this
        true
    }

    companion object {
        @JvmField val LOCK = Any()
    }
}

/** A waiting receiver, or the [Closed] token, at the queue's tail. */
abstract class ReceiveOrClosedNode<in E> : SendQueueNode() {
    /** Hands [value] to the receiver; false when it no longer waits. */
    abstract fun tryResumeReceive(value: E): Boolean
}

/** Queued once the queue is closed; offers after it get this token back. */
class Closed<in E>(@JvmField val cause: Throwable?) : ReceiveOrClosedNode<E>() {
    override fun tryResumeReceive(value: E): Boolean = false
}

/** A queued sender, told when the queue closes before its element was taken. */
abstract class Send : SendQueueNode() {
    abstract fun resumeSendClosed(closed: Closed<*>)
}

/** An element kept in the queue with no sender waiting on it. */
class BufferedSend<out E>(@JvmField val element: E) : Send() {
    override fun resumeSendClosed(closed: Closed<*>) {
    }
}

/**
 * The sending side of a queue: [offer] hands an element to the first waiting receiver
 * (OFFER_SUCCESS), reports OFFER_FAILED when none waits (a subclass may then queue it, as
 * HandoffQueue does) and returns the [Closed] token once closed. [resumeReceiver] is where a
 * subclass tells the queued senders of a close.
 */
abstract class AbstractSendQueue<E> {
    @JvmField val queue = SendQueueNode()

    protected abstract fun isBufferAlwaysEmpty(): Boolean
    protected abstract val isBufferEmpty: Boolean
    protected abstract val isBufferAlwaysFull: Boolean
    protected abstract val isBufferFull: Boolean

    private fun takeFirstReceiveOrClosed(): ReceiveOrClosedNode<E>? = synchronized(SendQueueNode.LOCK) {
        val first = queue.next
        if (first === queue || first !is ReceiveOrClosedNode<*>) return null
        @Suppress("UNCHECKED_CAST")
        val node = first as ReceiveOrClosedNode<E>
        if (node !is Closed<*>) node.remove()
        node
    }

    open fun offer(element: E): Any {
        while (true) {
            val receive = takeFirstReceiveOrClosed() ?: return OFFER_FAILED
            if (receive is Closed<*>) return receive
            if (receive.tryResumeReceive(element)) return OFFER_SUCCESS
        }
    }

    protected open fun resumeReceiver(list: Any?, closed: Closed<*>) {
    }

    companion object {
        @JvmField val OFFER_SUCCESS = Any()
        @JvmField val OFFER_FAILED = Any()
    }
}
