package app.feed;

import android.os.FileObserver;

/**
 * Watches the file of one loaded resource for GeckoResourceWatcher: when the file is written,
 * moved or deleted, the watcher drops what it kept under the watch key.
 */
public final class ResourceFileObserver extends FileObserver {
    private static final int CHANGE_EVENTS = FileObserver.CLOSE_WRITE | FileObserver.DELETE_SELF | FileObserver.MOVE_SELF;

    public final ResourceFileWatcher watcher;
    public final String watchKey;

    @SuppressWarnings("deprecation")
    public ResourceFileObserver(ResourceFileWatcher watcher, String watchKey, String filePath) {
        super(filePath, CHANGE_EVENTS);
        this.watcher = watcher;
        this.watchKey = watchKey;
    }

    @Override
    public void onEvent(int event, String path) {
        if ((event & CHANGE_EVENTS) != 0) {
            watcher.onFileChanged(watchKey);
        }
    }
}
