/*
 * Singleton delayed task built with 1 and the configured shortDelay.
 */
package app.feed;

public final class ShortTermTask extends PushDelayedTask {

    public static final ShortTermTask INSTANCE = new ShortTermTask();

    public ShortTermTask() {
        super(1, PushPullDelayConfig.getInstance().shortDelay);
    }
}
