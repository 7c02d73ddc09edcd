package app.feed;

import org.json.JSONObject;

public interface ReportCallback {

    /**
     * Called with the eventTs string and the JSON object for that report.
     */
    void onReport(String eventTs, JSONObject json);
}
