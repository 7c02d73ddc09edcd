/*
 * Cancel handler that ignores the cause and removes its list node. It differs from RemoveOnCancel
 * only in the label its toString prints.
 */
package app.feed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import kotlin.Unit;

public final class RemoveReceiveOnCancel extends OnceHandler {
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

    public RemoveReceiveOnCancel(LockFreeLinkedListNode channel) {
        this.channel = channel;
    }

    @Override
    public final String toString() {
        return "RemoveReceiveOnCancel[" + this.channel + "]";
    }
}
