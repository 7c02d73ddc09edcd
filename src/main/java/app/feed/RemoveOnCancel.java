/*
 * Cancel handler bound to one lock-free list node. When it is invoked with any cause, it ignores
 * the cause and removes the node from its list. toString names the node for debugging output.
 */
package app.feed;

import kotlin.Unit;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemoveOnCancel extends OnceHandler {
    public final LockFreeLinkedListNode channel;

    @Override
    public final Unit invoke(Throwable obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void handle(Throwable th) {
        this.channel.remove();
    }

    public RemoveOnCancel(LockFreeLinkedListNode node) {
        this.channel = node;
    }

    @Override
    public final String toString() {
        return "RemoveOnCancel[" + this.channel + "]";
    }
}
