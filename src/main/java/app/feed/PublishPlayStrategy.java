package app.feed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Local copies of just-published videos, played from disk until the upload is served: item id to
 * local file path. The home activity deletes the files when it is destroyed.
 */
public final class PublishPlayStrategy {
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    private PublishPlayStrategy() {
    }
}
