package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The template files known to the home page, each with its download status, keyed by name.
 */
public final class PendingDownloads {
    public static final ConcurrentHashMap<String, VideoFileStatus> fileRegistry = new ConcurrentHashMap<>();
}
