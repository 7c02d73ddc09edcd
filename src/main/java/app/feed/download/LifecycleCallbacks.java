package app.feed.download;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.feed.BannerManagerProvider;
import app.feed.PlayerChangeType;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The activity callbacks of the download banner, which MusicReplaceInitializer registers with the
 * application (app.feed.LifecycleCallbacks is the unrelated onShow/onHide interface).
 *
 * Written with little to go on: of the banner manager's change kinds, the background change
 * (FlagObserver, through BackgroundChangeTask) and the status change (DownloadStatusObserver) are
 * sent by observers this same init registers; PAGE_CHANGE has no sender, so a resumed activity
 * (a new page in front) reports it. The other callbacks do nothing.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /** Created on first use. */
    public static final Lazy<LifecycleCallbacks> instance = LazyKt.lazy(LifecycleCallbacks::new);

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        BannerManagerProvider.getBannerManager().onStatusChanged(PlayerChangeType.PAGE_CHANGE);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
