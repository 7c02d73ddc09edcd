package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogger {
    public static EventCallback sink;

    public static void report(String eventName, JSONObject o) {
        if (sink != null) {
            try {
                // Fields are written into the caller's object. Each put has its own try, so one
                // failure does not skip the other.
                o.put("sdkVersion", "2.0.21.d-sample-d");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                o.put("second_appid", "YOUR_SECOND_APP_ID");
                o.put("second_appname", "vboost");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sink.onEvent(eventName, o);
        }
    }

    public static boolean hasSink() {
        return sink != null;
    }
}
