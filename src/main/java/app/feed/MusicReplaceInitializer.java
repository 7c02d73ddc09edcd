/*
 * init registers the download status observer on the shared state machine, the activity lifecycle
 * callbacks on the application, a foreground observer and the banner progress observer.
 * AppEnvironmentHolder.application must be set beforehand, or requireNonNull throws.
 */
package app.feed;

import android.app.Application;

import app.feed.download.LifecycleCallbacks;

import java.util.Objects;

public final class MusicReplaceInitializer {

    public static void init() {
        DownloadContext.State sm = DownloadContext.stateMachine;
        sm.addObserver(DownloadStatusObserver.instance);
        Application application = AppEnvironmentHolder.application;
        Objects.requireNonNull(application, "");
        Application app = (Application) application;
        app.registerActivityLifecycleCallbacks((LifecycleCallbacks) LifecycleCallbacks.instance.getValue());
        ActivityTracker.foregroundObservers.addObserver(FlagObserver.INSTANCE);
        DownloadContext.progressState.addObserver(DownloadBannerProgressObserver.INSTANCE);
    }
}
