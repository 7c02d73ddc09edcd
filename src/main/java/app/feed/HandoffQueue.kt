/*
 * A send queue with no buffer: every buffer-state property reports empty and not full, and
 * isBufferAlwaysEmpty returns true. offer first tries the base class offer. When that fails, it
 * tries to link a BufferedSend node at the tail of queue, and goes back to the base offer whenever
 * a receiver is waiting at the tail. A Closed result is returned to the caller rather than thrown.
 * resumeReceiver resumes the unbuffered waiting senders with the closed token.
 */
package app.feed

import java.util.ArrayList

class HandoffQueue<E> : AbstractSendQueue<E>() {
    override fun isBufferAlwaysEmpty(): Boolean {
        return true
    }

    override val isBufferEmpty: Boolean
        get() = true
    public override val isBufferAlwaysFull: Boolean
        get() = false
    public override val isBufferFull: Boolean
        get() = false

    override fun offer(element: E): Any {
        var result: Any? = null
        // Loops because a receiver may appear between a failed base offer and the tail check, so
        // the base offer must be tried again.
        while (true) {
            result = super.offer(element)
            if (result === OFFER_SUCCESS) return OFFER_SUCCESS
            // Any result other than success or failure leaves the loop and must be a Closed token.
            if (result !== OFFER_FAILED) break
            // Append the element to the queue unless a receiver or a closed token is waiting at its tail
            val head = queue
            val node = BufferedSend(element)
            // Rereads the tail and retries whenever addNext returns false.
            while (true) {
                val prev = head.prevNode()
                if (prev is ReceiveOrClosedNode<*>) {
                    if (prev is Closed<*>) return prev
                    // A receiver is waiting at the tail, so the outer loop retries the base offer.
                    break
                }
                if (prev.addNext(node, head)) return OFFER_SUCCESS
            }
        }
        if (result !is Closed<*>) {
            "Invalid offerInternal result $result"
            throw IllegalStateException("")
        }
        return result
    }

    override fun resumeReceiver(list: Any?, closed: Closed<*>) {
        // list is null, a single Send, or an ArrayList of Sends; BufferedSend entries are skipped
        // in both forms.
        if (list != null) {
            if (list !is ArrayList<*>) {
                val sender = list as Send
                if (sender !is BufferedSend<*>) {
                    sender.resumeSendClosed(closed)
                    return
                }
            } else {
                // Walks the list from its last index down to 0.
                for (i in list.size - 1 downTo 0) {
                    val sender = list[i] as Send
                    if (sender !is BufferedSend<*>) {
                        sender.resumeSendClosed(closed)
                    }
                }
            }
        }
    }
}
