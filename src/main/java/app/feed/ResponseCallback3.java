package app.feed;

import org.json.JSONObject;

public interface ResponseCallback3 {
    void onResult(JSONObject response, ErrorEvent error);
}
