package app.feed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps each url of the registered play items and requests to its source id, so download progress
 * reported by url can be passed on by source id. A later registration of a url replaces its id.
 */
public final class SourceKeyResolver {
    public static final SourceKeyResolver INSTANCE = new SourceKeyResolver();
    public static final SourceKeyResolver INS = INSTANCE;

    public final ConcurrentHashMap<String, String> sourceIdByUrl = new ConcurrentHashMap<>();

    public void register(PlayItem item) {
        if (item == null || item.getSourceId() == null) {
            return;
        }
        put(item.getUrlList(), item.getSourceId());
        put(item.getBackupUrls(), item.getSourceId());
    }

    public void update(List<? extends PlayItem> items) {
        if (items == null) {
            return;
        }
        for (PlayItem item : items) {
            register(item);
        }
    }

    public void resolve(List<? extends PlayRequest> requests) {
        if (requests == null) {
            return;
        }
        for (PlayRequest request : requests) {
            List<SourceUrl> sources = request.getSourceUrls();
            if (request.getSourceId() == null || sources == null) {
                continue;
            }
            for (SourceUrl source : sources) {
                put(source.getUrlList(), request.getSourceId());
            }
        }
    }

    /** The source id of url, or null when no registered item has it. */
    public String resolve(String url) {
        return url == null ? null : sourceIdByUrl.get(url);
    }

    private void put(List<String> urls, String sourceId) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            if (url != null) {
                sourceIdByUrl.put(url, sourceId);
            }
        }
    }
}
