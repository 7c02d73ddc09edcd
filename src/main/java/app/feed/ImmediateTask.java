package app.feed;

public final class ImmediateTask extends DelayedTask3 {

    public static final ImmediateTask INSTANCE = new ImmediateTask();

    public ImmediateTask() {
        // The delay is read from TaskConfig once, when INSTANCE is created.
        super(2, TaskConfig.getInstance().immediateDelay);
    }
}
