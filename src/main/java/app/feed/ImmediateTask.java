package app.feed;

public final class ImmediateTask extends PushDelayedTask {

    public static final ImmediateTask INSTANCE = new ImmediateTask();

    public ImmediateTask() {
        // The delay is read from PushPullDelayConfig once, when INSTANCE is created.
        super(2, PushPullDelayConfig.getInstance().immediateDelay);
    }
}
