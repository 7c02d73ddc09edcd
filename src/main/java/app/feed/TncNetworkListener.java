package app.feed;

import org.json.JSONObject;

/** Told how a request for the TNC config ended, and asked for the config it holds. */
public interface TncNetworkListener {
    void onError(HttpClientRequest request, Exception exception);

    void onResponse(HttpClientRequest request, HttpClientResponse response);

    JSONObject getConfigJson();
}
