package app.feed.bridge;

import org.json.JSONObject;

/**
 * What the router returns for a call: a result now, as a JSON object or as JSON text, or none when
 * the answer comes later through a sender.
 */
public final class CallResult {
    public final boolean hasResult;
    public final String result;
    public final JSONObject json;

    public CallResult(JSONObject json, byte unused) {
        this.hasResult = true;
        this.result = json.toString();
        this.json = json;
    }

    public CallResult(boolean hasResult, String result, byte unused) {
        this.hasResult = hasResult;
        this.result = result;
        this.json = null;
    }
}
