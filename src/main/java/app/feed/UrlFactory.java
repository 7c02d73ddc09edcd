package app.feed;

import java.util.Map;

/** Adds the query parameters that page urls carry; the work is UrlParamUtils'. */
public final class UrlFactory {
    private UrlFactory() {
    }

    public static String appendClickStartTime(String url, long timestamp) {
        return UrlParamUtils.appendClickStartTime(url, timestamp);
    }

    public static String appendPageCreateTime(String url, long timestamp) {
        return UrlParamUtils.appendPageCreateTime(url, timestamp);
    }

    public static String appendQueryParams(String url, Map<String, String> params) {
        return UrlParamUtils.appendQueryParams(url, params);
    }
}
