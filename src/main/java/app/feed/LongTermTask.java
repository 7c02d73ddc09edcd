package app.feed;

public final class LongTermTask extends PushDelayedTask {

    public static final LongTermTask INSTANCE = new LongTermTask();

    public LongTermTask() {
        // The delay is read from PushPullDelayConfig once, when INSTANCE is created. It shares longDelay
        // with MediumTermTask.
        super(4, PushPullDelayConfig.getInstance().longDelay);
    }
}
