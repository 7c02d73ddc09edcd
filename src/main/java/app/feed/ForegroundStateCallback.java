/*
 * Tracks app visibility for WsChannelRegistry: each event records the background flag and, once
 * the registry is initialized, passes the event and application to the registry's strategy.
 */
package app.feed;

import android.app.Application;

public final class ForegroundStateCallback implements AppLifecycleCallback {

    public final Application application;

    public ForegroundStateCallback(Application application) {
        this.application = application;
    }

    @Override
    public final void onForeground() {
        // The flag is written even before initialization, so the first registerChannel can pick
        // the matching strategy call.
        WsChannelRegistry.background = false;
        if (WsChannelRegistry.initialized.get()) {
            WsChannelRegistry.strategy.onForeground(application);
        }
    }

    @Override
    public final void onBackground() {
        WsChannelRegistry.background = true;
        if (WsChannelRegistry.initialized.get()) {
            WsChannelRegistry.strategy.onBackground(application);
        }
    }
}
