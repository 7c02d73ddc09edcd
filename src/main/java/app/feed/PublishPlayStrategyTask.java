package app.feed;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Callable;

/** Deletes the local video files of a snapshot of PublishPlayStrategy.cache, off the main thread. */
public final class PublishPlayStrategyTask implements Callable<Object> {
    public final Map<String, String> files;

    public PublishPlayStrategyTask(Map<String, String> files) {
        this.files = files;
    }

    @Override
    public Object call() {
        for (String path : files.values()) {
            if (path != null) {
                new File(path).delete();
            }
        }
        return null;
    }
}
