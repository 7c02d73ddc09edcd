package app.feed;

import com.ss.android.ugc.aweme.data.UltharCoreData;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The lifecycle callback of a native page tracker: each named event joins the page's log in its
 * tracker data, and the event's params join the data's report params as text.
 */
public final class TrackerEventSink implements EventSink {
    public final UltharCoreData<TrackerState> coreData;

    public TrackerEventSink(UltharCoreData<TrackerState> coreData) {
        this.coreData = coreData;
    }

    @Override
    public void onEvent(String event, JSONObject params) {
        if (event != null) {
            coreData.logEntries().add(event);
        }
        if (params == null) {
            return;
        }
        Map<String, String> values = new LinkedHashMap<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, String.valueOf(params.opt(key)));
        }
        coreData.appendParams(values);
    }
}
