package app.feed;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * Used whenever no delegate supplies a network client: there is no transport behind it, so every
 * request is answered at once with an error instead of being left without an answer.
 */
public final class DefaultNetworkClient implements NetworkClient {
    public static final DefaultNetworkClient INSTANCE = new DefaultNetworkClient();

    @Override
    public Object getCommonParams() {
        return Collections.emptyMap();
    }

    @Override
    public void get(String url, HttpJsonCallback callback) {
        fail(callback);
    }

    @Override
    public void get(String url, Map<String, String> headers, HttpJsonCallback callback) {
        fail(callback);
    }

    @Override
    public void request(String url, Map<String, String> headers, JSONObject body, int method, HttpJsonCallback callback) {
        fail(callback);
    }

    @Override
    public Map<String, String> getHeaders(String url) {
        return Collections.emptyMap();
    }

    private static void fail(HttpJsonCallback callback) {
        if (callback != null) {
            callback.onResult(null, new PagerError(-1, "no network client", null));
        }
    }
}
