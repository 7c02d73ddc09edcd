package app.feed;

import org.json.JSONObject;

/**
 * One JS bridge call as a JSON method sees it: the message's name, parsed params, callback and
 * session ids, the caller's current status text, and the result code and success flag the method
 * may change (a cleared success flag means no reply is sent).
 */
public final class InvokeRequest {
    public String name;
    public JSONObject params;
    public String callbackId;
    public String namespace;
    public int code;
    public String sessionId;
    public String extra;
    public boolean success;
    public String responseData;
}
