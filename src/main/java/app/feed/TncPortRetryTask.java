/*
 * Requests domains with the given trigger and true. If that returns false, it tries once more with
 * PORTRETRY and false.
 */
package app.feed;

public final class TncPortRetryTask extends BaseTask {

    public TncProbeManager probeManager;
    public TncTriggerType triggerType;

    public TncPortRetryTask(TncProbeManager probeManager, TncTriggerType triggerType) {
        super((byte) 0);
        this.probeManager = probeManager;
        this.triggerType = triggerType;
    }

    @Override
    public final void run() {
        if(!probeManager.requestDomains(triggerType, true)) {
            probeManager.requestDomains(TncTriggerType.PORTRETRY, false);
        }
    }
}
