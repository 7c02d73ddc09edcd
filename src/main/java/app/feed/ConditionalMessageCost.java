package app.feed;

public final class ConditionalMessageCost extends MessageCostTracker {
    public LooperMonitor2 config;

    public ConditionalMessageCost(LooperMonitor2 monitor) {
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
