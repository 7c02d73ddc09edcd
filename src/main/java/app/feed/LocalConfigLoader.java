package app.feed;

/**
 * With the TNC config enabled and prefetched (NetClientManager), only the config stored by an
 * earlier run is loaded at start: the TNC manager reads it back from its preferences, as initTnc's
 * first step does, and no fetch is started here.
 */
public final class LocalConfigLoader {
    public final void load() {
        TncDomainConfigManager.loadFromPreferences(TncDomainConfigManager.getInstance(), NetClientManager.initTracer);
    }
}
