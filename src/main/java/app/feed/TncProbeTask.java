package app.feed;

/**
 * A config probe TncConfigManager scheduled with a delay: when it fires, probing is cleared and
 * the config is fetched for the trigger that asked for it.
 */
public final class TncProbeTask extends TimedTask {
    public final TncConfigManager manager;
    public final TncTriggerType trigger;

    public TncProbeTask(TncConfigManager manager, long delay, TncTriggerType trigger) {
        super(delay, 0L);
        this.manager = manager;
        this.trigger = trigger;
    }

    @Override
    public final void run() {
        manager.probing.set(false);
        TncProbeManager.getInstance().fetchConfig(false, trigger);
    }
}
