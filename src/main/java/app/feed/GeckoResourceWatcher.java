/*
 * Starts file observation for a resource served from the GECKO source, so changes to its file can
 * be picked up under a per-request watch key. The success and holder handlers call startFileWatch
 * after a load completes. The shared observers map is keyed by load task, and the success and
 * failure handlers remove a task from it. The watcher's resources and fileObservers maps are
 * shared by key across calls.
 */
package app.feed;

import android.os.FileObserver;

import com.bytedance.lynx.hybrid.resource.config.IHybridResourceLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GeckoResourceWatcher {
    public static final List<Class<? extends IHybridResourceLoader>> loaderClasses = new ArrayList<>();
    public static final List<Class<? extends IHybridResourceLoader>> fallbackLoaderClasses = new ArrayList<>();
    public static final Map<ResourceLoadTask, LoadTaskEntry> observers = new LinkedHashMap<>();

    public static void startFileWatch(ResourceLoadState loadState, LocalResourceRequest localResourceRequest, ResourceRequestParams params) {
        if (loadState.result.source == ResourceSource.GECKO) {
            // Skips watching when no bundle name is known or when the request did not enable file
            // watching.
            if (localResourceRequest.bundleName == null || !params.enableFileWatch) {
                return;
            }
            String watchKey = WatchKeys.keyOf(params);
            ResourceFileWatcher watcher = FileWatchers.watcher;
            ResourceResult resourceResult = loadState.result;
            // An empty watch key, or a missing or empty file path, leaves nothing to watch.
            if ((watchKey.length() != 0) && resourceResult.filePath != null) {
                if (resourceResult.filePath.length() != 0) {
                    // Any Throwable from creating or starting the observer is swallowed, so the
                    // load result is unaffected.
                    try {
                        String str = resourceResult.filePath;
                        FileObserver observer = new ResourceFileObserver(watcher, watchKey, str);
                        // The result is recorded under the key before the observer starts,
                        // replacing any earlier result for that key.
                        watcher.resources.put(watchKey, resourceResult);
                        FileObserver previousObserver = watcher.fileObservers.get(watchKey);
                        // Any observer already registered for the key is stopped before the new
                        // one starts, so repeated loads of one key leave a single observer in the
                        // map.
                        if (previousObserver != null) {
                            previousObserver.stopWatching();
                        }
                        observer.startWatching();
                        watcher.fileObservers.put(watchKey, observer);
                    } catch (Throwable unused) {
                    }
                }
            }
        }
    }
}
