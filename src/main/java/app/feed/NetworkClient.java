package app.feed;

import org.json.JSONObject;

import java.util.Map;

/**
 * The player's network access: GET and JSON requests answered through a HttpJsonCallback, the
 * headers to send to a URL and the common query parameters.
 */
public interface NetworkClient extends ProvidedService {
    Object getCommonParams();

    void get(String url, HttpJsonCallback callback);

    void get(String url, Map<String, String> headers, HttpJsonCallback callback);

    void request(String url, Map<String, String> headers, JSONObject body, int method, HttpJsonCallback callback);

    Map<String, String> getHeaders(String url);

    default void request(String url, HttpJsonCallback callback) {
        get(url, callback);
    }

    default void request(String url, Map<String, String> headers, HttpJsonCallback callback) {
        get(url, headers, callback);
    }
}
