package app.feed;

/**
 * Load callback of the IM page preloaded by LynxPreloadView: success marks the view ready, a
 * failure marks it failed (so the next navigate retries) and starts network observation, and both
 * report the load once.
 */
public final class LynxPreloadCallback extends LynxLoadCallback {
    public final LynxPreloadView host;

    public LynxPreloadCallback(LynxPreloadView host) {
        this.host = host;
    }

    /** State 2 makes isReady() true before the load result is reported. */
    @Override
    public final void onReady() {
        host.loadState = 2;
        host.reportResult(true, null);
    }

    /** A null error is replaced with a fixed message, so the report always carries text. */
    @Override
    public final void onError(String message) {
        host.loadState = 3;
        host.reportResult(false, message != null ? message : "LynxViewCallback Error");
        NetworkStateHolder.startObserving();
    }
}
