/*
 * Keeps the panel-loading state for a HomeFeedViewModel: the current and pending request params, a
 * loading flag and a retry count. All of these are volatile, so updates made on one thread are
 * seen by the others. The constructor builds a monitor config, with enabled set to false and a
 * NetworkRecoveryCallback for this presenter. Three handlers are created lazily on first use.
 */
package app.feed;

import Y.ACallableS0S1000000_1;

import android.os.Handler;

public final class PanelPresenter {

    public PanelLoadListener listener;

    public volatile FeedRequestParams currentPanel;

    public volatile FeedRequestParams pendingPanel;
    public volatile boolean loading;
    public volatile int retryCount;
    public final HomeFeedViewModel host;


    public final LazyFactoryValue workHandler = LazyFactory
            .lazy(new LazyInitializer(this, 458));

    public final LazyFactoryValue uiHandler = LazyFactory
            .lazy(new LazyInitializer(this, 459));

    public final LazyFactoryValue handlerLazy = LazyFactory
            .lazy(StringTable.getString(715));


    public final Handler getHandler() {
        return (Handler) this.handlerLazy.getValue();
    }


    public static final void preload(String scene) {
        // Submits a callable built from the scene to AppLogEventTracker's executor.
        TaskExecutor.submit(new ACallableS0S1000000_1(scene, 13), AppLogEventTracker.getExecutor(), null);
    }

    /**
     * Clears the current panel; optionally resets the retry counter.
     */
    public final void reset(boolean resetRetries) {
        // pendingPanel is not touched, so a queued request survives a reset.
        this.currentPanel = null;
        this.loading = false;
        if (resetRetries) {
            this.retryCount = 0;
        }
    }

    public PanelPresenter(HomeFeedViewModel host) {
        this.host = host;

        MonitorConfigBuilder builder = new MonitorConfigBuilder();

        builder.context = AppEnvironmentHolder.application;
        builder.networkDataListener = new NetworkRecoveryCallback(this);
        builder.enabled = false;
        builder.build();

    }


}
