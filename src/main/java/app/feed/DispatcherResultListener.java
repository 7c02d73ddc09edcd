package app.feed;

import org.json.JSONObject;

public interface DispatcherResultListener {
    void onError(ErrorEvent errCode);
    void onReady();
    /**
     * DispatcherResultHandler calls this with (json, null) on success and (null, error) on failure.
     */
    void onResponse(JSONObject resultJson, ErrorEvent errCode);
}
