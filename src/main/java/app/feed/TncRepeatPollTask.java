/*
 * Timed task with a delay and interval whose run requests a TncProbeManager config fetch using the
 * TTPOLL trigger.
 */
package app.feed;

public final class TncRepeatPollTask extends TimedTask {

    public TncProbeManager probeManager;

    public TncRepeatPollTask(TncProbeManager probeManager, long delay, long interval) {
        super(delay, interval);
        this.probeManager = probeManager;
    }

    @Override
    public final void run() {
        probeManager.fetchConfig(false, TncTriggerType.TTPOLL);
    }
}
