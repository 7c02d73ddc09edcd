/*
 * Lazily builds the process-wide VideoEventTracker, a FileStore loaded from event files on disk,
 * and feeds it request events held in a small pending cache. sendPending forwards one pending
 * request per call, and scheduleFlush runs the flush task on the player kit executor.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simreporterdt.tracking.TrackingStoreTask;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

public final class TrackingStore {

    public static final Object lock = new Object();
    public static volatile VideoEventTracker instance;

    /**
     * Request events by key waiting to be tracked, capacity 5.
     */
    public final static FifoBoundedCache<String, String> pendingRequests = new FifoBoundedCache<>(5);

    /**
     * Does nothing while tracking is off. Otherwise it tracks the first key with a non-empty event
     * as VIDEO_REQUEST and removes only that key, so each call sends at most one.
     */
    public static void sendPending() {
        if (!PlayerExperimentConfigProvider.isTrackingEnabled()) return;
        String currentKey = null;
        for (String key : pendingRequests.keySet()) {
            if (TextUtils.isEmpty(key)) continue;
            String event = pendingRequests.get(key);
            if (TextUtils.isEmpty(event)) continue;
            currentKey = key;
            getInstance().track(VideoEventType.VIDEO_REQUEST, currentKey, event);
            break;
        }
        if (!TextUtils.isEmpty(currentKey)) pendingRequests.remove(currentKey);
    }

    public static void scheduleFlush() {
        PlayerKitAppContext.executor().execute(TrackingStoreTask.INSTANCE);
    }

    public static VideoEventTracker getInstance() {
        //@formatter:off
        if (instance == null)
            synchronized (lock)
            {
                if (instance == null)
                {
                    var activeRoot = FileChecker.getRootDir(PlayerKitAppContext.application).getPath();
                    final String eventCacheDir = (activeRoot + "/data_middleware_v3/tracking/");
                    var desc = new File(eventCacheDir);
                    // activeDir is null when the directory neither exists nor can be created; the
                    // store is then left with no files and no loaded data.
                    var activeDir = !desc.exists() && !desc.mkdirs() ? null : eventCacheDir;
                    final var fileStore = new FileStore();
                    if (!TextUtils.isEmpty(activeDir))
                    {
                        // These clamp to fixed values: 102400 bytes per file and 4 files, named
                        // play_session_events_data_0 through play_session_events_data_3.
                        int cacheSize = Math.min(Math.max(5120, 102400), 307200);
                        int fileCount = Math.min(Math.max(2, 4), 32);
                        for (int i = 0; i < fileCount; i++) {
                            String path = activeDir + "play_session_events_data_" + i;
                            final var eventFile = new EventFile(path, cacheSize, "01");
                            HashMap<String, HashMap<String, String>> data = eventFile.load();
                            if (data != null && !data.isEmpty()) {
                                Set<String> keys = data.keySet();
                                // Entries from all files go into one map, so a key found in two
                                // files keeps the later file's data.
                                fileStore.entries.putAll(data);
                                fileStore.keys.addAll(keys);
                                // Only the first key of each file is indexed.
                                for (var key : keys) {
                                    FileStore.setIndex(fileStore, key, i);
                                    break;
                                }
                            }
                            fileStore.files.add(eventFile);
                        }
                    }
                    instance = fileStore;
                    // Registered once, when the instance is first built.
                    PlayerKitAppContext.application.registerActivityLifecycleCallbacks(new TrackingLifecycleCallbacks());
                }
            }
        //@formatter:on
        return instance;
    }

}
