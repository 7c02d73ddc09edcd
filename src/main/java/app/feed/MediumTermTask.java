/*
 * Singleton delayed task built with 3 and the configured longDelay.
 */
package app.feed;

public final class MediumTermTask extends PushDelayedTask {

    public static final MediumTermTask INSTANCE = new MediumTermTask();

    public MediumTermTask() {
        super(3, PushPullDelayConfig.getInstance().longDelay);
    }
}
