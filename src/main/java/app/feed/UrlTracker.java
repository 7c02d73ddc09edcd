package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pings an ad's third-party tracking urls for an event ("show", "play", "click"): one background
 * GET per url, with the app's user agent. A failed ping is dropped.
 */
public final class UrlTracker {
    private UrlTracker() {
    }

    public static void track(String label, UrlModel urls, Long creativeId, String logExtra) {
        if (urls == null || urls.urlList == null) {
            return;
        }
        for (String url : urls.urlList) {
            if (url != null && !url.isEmpty()) {
                TaskExecutor.BACKGROUND_EXECUTOR.execute(() -> ping(url));
            }
        }
    }

    private static void ping(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("User-Agent", RawURLGetter.getUserAgent("other"));
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.getResponseCode();
        } catch (IOException | RuntimeException e) {
            // The tracker is not told of failures; nothing is retried.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
