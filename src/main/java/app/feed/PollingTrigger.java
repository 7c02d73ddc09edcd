/*
 * Single shared Runnable that schedulePolling posts; running it invokes the polling action with
 * PollingLaunchType.POLLING.
 */
package app.feed;

public final class PollingTrigger implements Runnable {
    public static final PollingTrigger INSTANCE;

    @Override
    public final void run() {
        PollingManager.pollingAction.invoke(PollingLaunchType.POLLING);
    }

    static {
        PollingTrigger pollingTrigger = new PollingTrigger();
        INSTANCE = pollingTrigger;
    }
}
