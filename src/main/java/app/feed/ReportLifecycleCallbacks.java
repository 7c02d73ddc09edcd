/*
 * Activity lifecycle hooks that push cached report data out when an activity pauses or is
 * destroyed. All the work runs on the player kit executor, off the calling thread, and the other
 * callbacks do nothing.
 */
package app.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ss.android.ugc.aweme.simreporterdt.lifecycle.ActivityDestroyedTask;

import org.json.JSONObject;

public final class ReportLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    final public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    final public void onActivityPaused(Activity activity) {
        // With a positive cache limit, all pending keys are flushed at once. Otherwise one queued
        // key is sent, and every non-empty cached one-play and play-session event is handed to the
        // store's sessions, which also queues each key.
        PlayerKitAppContext.executor().execute(() -> {
            int limit = PlayerExperimentConfigProvider.getCacheLimit();
            if (limit > 0) {
                PlaySessionReporter.flushPending();
                return;
            }
            // Makes sure the static store has been created before it is read.
            PlaySessionReporter.getInstance();
            PlaySessionReporter.sendNextQueued();
            ReportStore store = PlaySessionReporter.store;
            for (String tag : store.onePlayCache.keySet()) {
                JSONObject event = store.onePlayCache.get(tag);
                if (event == null || event.length() == 0) continue;
                store.reportEvent(ReportType.OnePlay, tag, event.toString());
            }
            for (String tag : store.playSessionCache.keySet()) {
                JSONObject event = store.playSessionCache.get(tag);
                if (event == null || event.length() == 0) continue;
                store.reportEvent(ReportType.PlaySessionEvents, tag, event.toString());
            }
        });
    }

    @Override
    final public void onActivityDestroyed(Activity activity) {
        // Cleanup on destroy is done by ActivityDestroyedTask on the same executor.
        PlayerKitAppContext.executor().execute(new ActivityDestroyedTask(this));
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }
}
