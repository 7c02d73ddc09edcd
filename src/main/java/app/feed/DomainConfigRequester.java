package app.feed;

import android.content.Context;

/**
 * Sends the get_domains request of DomainUpdateTask. The request itself is the network config
 * manager's (TncProbeManager.requestDomains, which ServerConfigLoader.refreshDomains also goes
 * through); the server type becomes the trigger of the same name.
 */
public final class DomainConfigRequester {
    private static final DomainConfigRequester INSTANCE = new DomainConfigRequester();

    public static DomainConfigRequester getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true when a host answered with a config the manager accepted. As in
     * TncPortRetryTask, the first try passes true (app identity parameters) and the PORTRETRY
     * retry false. The manager applies the config itself, so the listener is not called here.
     */
    public boolean requestDomains(Context context, boolean appendApiInfo, ServerType type, Object listener) {
        TncTriggerType trigger = type == ServerType.PORTRETRY ? TncTriggerType.PORTRETRY : TncTriggerType.TTSERVER;
        return TncProbeManager.getInstance().requestDomains(trigger, appendApiInfo);
    }
}
