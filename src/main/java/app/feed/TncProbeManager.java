package app.feed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The TNC config fetcher as the probe tasks and the config manager see it: fetching the config,
 * requesting the domains, and the probe command and version the server last handed out.
 */
public abstract class TncProbeManager {
    public final Context context;
    public final AtomicLong probeVersion = new AtomicLong();
    public final AtomicInteger probeCmd = new AtomicInteger();
    public final AtomicLong probeUpdateTime = new AtomicLong();
    public final AtomicLong lastProbeRunTime = new AtomicLong();

    protected TncProbeManager(Context context) {
        this.context = context;
    }

    public static TncProbeManager getInstance() {
        return TncDomainConfigManager.getInstance();
    }

    public abstract void fetchConfig(boolean force, TncTriggerType trigger);

    public abstract boolean requestDomains(TncTriggerType triggerType, boolean appendApiInfo);
}
