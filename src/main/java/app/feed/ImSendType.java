package app.feed;

import java.util.LinkedList;
import java.util.List;

/**
 * Where pending in-app messages go: NORMAL messages join the primary queue, which the home page
 * shows one at a time; OPERATION messages (operation notices) join the third queue, shown by
 * message 3 of the show scheduler.
 */
public enum ImSendType {
    NORMAL(PendingMessageQueue.primaryQueue),
    OPERATION(PendingMessageQueue.tertiaryQueue);

    private final LinkedList<ImMessage> queue;

    ImSendType(LinkedList<ImMessage> queue) {
        this.queue = queue;
    }

    public void send(List<ImMessage> messages) {
        synchronized (queue) {
            queue.addAll(messages);
        }
    }
}
