/*
 * Starts push work at app stages and on foreground changes, only while PushEnabledFlag is on.
 * dispatchStage also waits for ConfigCenter to complete. It maps stages 1, 2 and 3 to the
 * short-term, immediate and medium-term tasks; other stages do nothing. Foreground notifies the
 * push service and schedules the long-term task; background only notifies the service.
 */
package app.feed;

public final class ImLifecycle implements ForegroundListener {

    public static volatile boolean initialized = false;

    public static final void dispatchStage(int stage) {
        if (!ConfigCenter.instance.isCompleted()) {
            return;
        }
        if (!PushEnabledFlag.enabled) {
            return;
        }
        if (stage == 1) {
            ShortTermTask.INSTANCE.schedule();
        } else if (stage == 2) {
            ImmediateTask.INSTANCE.schedule();
        } else if (stage == 3) {
            MediumTermTask.INSTANCE.schedule();
        }
    }

    @Override
    public void onForeground() {
        if (PushEnabledFlag.enabled) {
            InnerPushServiceProxy.INSTANCE.onForeground();
            LongTermTask.INSTANCE.schedule();
        }
    }

    @Override
    public void onBackground() {
        if (PushEnabledFlag.enabled) {
            InnerPushServiceProxy.INSTANCE.onBackground();
        }
    }
}
