/*
 * Timed task created with a 5000 ms delay and 0 interval that requests a TTSERVER config fetch.
 */
package app.feed;

public final class TncServerTask extends TimedTask {

    public TncProbeManager probeManager;

    public TncServerTask(TncProbeManager probeManager) {
        super(5000L, 0L);
        this.probeManager = probeManager;
    }

    @Override
    public final void run() {
        probeManager.fetchConfig(false, TncTriggerType.TTSERVER);
    }
}
