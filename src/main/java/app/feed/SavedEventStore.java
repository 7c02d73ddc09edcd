/*
 * Keeps the names of pending saved events and a saved_events directory under the shared cache
 * directory. removeEvent drops a name and passes follow-up work for it to the background executor.
 * One instance is built lazily under a class lock.
 */
package app.feed;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class SavedEventStore {

    public final Set<String> pendingEvents;

    public static volatile SavedEventStore instance;

    public static boolean cacheDirReady = false;

    public final File savedEventsDir;


    public SavedEventStore(Context context) {
        // Reuses CacheDirHolder's directory when it is set and marked ready; otherwise the
        // context's cache directory overwrites the shared field.
        if (CacheDirHolder.cacheDir != null && CacheDirHolder.ready) {

        } else {
            CacheDirHolder.cacheDir = context.getCacheDir();
        }
        this.savedEventsDir = new File(CacheDirHolder.cacheDir, "saved_events");
        pendingEvents = new HashSet<>();
    }

    public static SavedEventStore getInstance(Context paramContext) {
        if (instance == null) {
            synchronized (SavedEventStore.class) {
                if (instance == null) {
                    instance = new SavedEventStore(paramContext);
                }
            }
        }

        return instance;
    }

    public final synchronized void removeEvent(String eventName) {
        // An unknown name returns without scheduling, so repeated removes of one name queue the
        // background task once. The method is synchronized on the instance.
        if (!this.pendingEvents.contains(eventName)) {
            return;
        } else {
            this.pendingEvents.remove(eventName);
            VideoEngineBackgroundExecutor.execute(new com.ss.ttvideoengine.f.c(this, eventName));
        }
    }
}
