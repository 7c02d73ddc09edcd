package app.feed;

import android.os.FileObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The resource files being watched, by watch key: the loaded result of each key and the observer
 * on its file. A ResourceFileObserver drops both once its file changes, so the key's resource is
 * loaded afresh next time.
 */
public final class ResourceFileWatcher {
    public final Map<String, ResourceResult> resources = new ConcurrentHashMap<>();
    public final Map<String, FileObserver> fileObservers = new ConcurrentHashMap<>();

    /** The file under watchKey changed: its result and observer are dropped. */
    public void onFileChanged(String watchKey) {
        resources.remove(watchKey);
        FileObserver observer = fileObservers.remove(watchKey);
        if (observer != null) {
            observer.stopWatching();
        }
    }
}
