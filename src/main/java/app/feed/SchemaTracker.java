package app.feed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Reports a deep link opening a page. */
public final class SchemaTracker {
    private SchemaTracker() {
    }

    public static void track(String pageName, Uri uri, boolean fromNotification) {
        Map<String, String> params = new HashMap<>();
        params.put("page_name", pageName);
        params.put("schema", uri != null ? uri.toString() : "");
        params.put("from_notification", fromNotification ? "1" : "0");
        EventAnalytics.sendEvent("schema_open", params);
    }
}
