package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventReporter {
    /**
     * Both methods declare JSONException, so every caller must catch or rethrow it.
     */
    void report(int eventType, String category, String label, String tag, long value, JSONObject extra) throws JSONException;

    void reportSimple(String category, String label, String tag, long value) throws JSONException;
}
