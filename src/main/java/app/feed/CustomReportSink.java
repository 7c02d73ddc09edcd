package app.feed;

import org.json.JSONObject;

/** Takes a custom monitoring event: its name and its data. */
public interface CustomReportSink {
    void report(String event, JSONObject data);
}
