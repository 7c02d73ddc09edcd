/*
 * Reports the base slow-or-normal type (8 or 2) only while the recorder flags a message as
 * running, and type 0 otherwise.
 */
package app.feed;

public final class ConditionalMessageCost extends MessageCostTracker {
    public LooperMessageCostRecorder config;

    public ConditionalMessageCost(LooperMessageCostRecorder monitor) {
        super(monitor);
        this.config = monitor;
    }

    @Override
    public final int getPriority() {
        if (config.messageRunning) {
            return super.getPriority();
        }
        return 0;
    }
}
