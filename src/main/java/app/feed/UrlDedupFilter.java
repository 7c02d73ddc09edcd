/*
 * Process-wide record of URLs in use: markSeen reports whether a request's URL was already
 * recorded and records it if not, and unmarkSeen releases it so the URL can pass again.
 */
package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UrlDedupFilter {
    public static volatile UrlDedupFilter instance;
    public List<String> seenUrls = new ArrayList<>();

    public static UrlDedupFilter getInstance() {
        if (instance == null) {
            synchronized (UrlDedupFilter.class) {
                if (instance == null) {
                    instance = new UrlDedupFilter();
                }
            }
        }
        return instance;
    }

    public final synchronized boolean markSeen(HttpClientRequest request) {
        if (request == null || request.info == null
            || TextUtils.isEmpty(request.info.url)) {
            // Requests without a URL are never recorded and always report unseen.
            return false;
        }
        String url = request.info.url;
        // This is an exact string match over a list, so lookups grow linearly with the number of
        // recorded URLs.
        boolean alreadySeen = seenUrls.contains(url);
        if (!alreadySeen) {
            seenUrls.add(url);
        }
        return alreadySeen;
    }

    public final synchronized void unmarkSeen(HttpClientRequest request) {
        if (request == null || request.info == null
            || TextUtils.isEmpty(request.info.url)) {
            return;
        }
        String url = request.info.url;
        if (seenUrls.contains(url)) {
            seenUrls.remove(url);
        }
    }
}
