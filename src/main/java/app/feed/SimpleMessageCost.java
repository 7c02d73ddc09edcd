package app.feed;

public final class SimpleMessageCost extends MessageCostTracker {
    public SimpleMessageCost(LooperMonitor2 monitor) {
        super(monitor);
    }

    @Override
    public final int getPriority() { return 0; }
}
