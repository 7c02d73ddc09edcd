package app.feed;

import org.json.JSONObject;

/** Told how a request for the TNC config ended, and asked for the config it holds. */
public interface TncNetworkListener {
    void onError(Request5 request, Exception exception);

    void onResponse(Request5 request, Response3 response);

    JSONObject getConfigJson();
}
