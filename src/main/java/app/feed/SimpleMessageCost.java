/*
 * Tracker variant whose records always carry type 0, whatever the message cost.
 */
package app.feed;

public final class SimpleMessageCost extends MessageCostTracker {
    public SimpleMessageCost(LooperMessageCostRecorder monitor) {
        super(monitor);
    }

    @Override
    public final int getPriority() { return 0; }
}
