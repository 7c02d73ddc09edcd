package app.feed;

import java.util.Map;

import org.json.JSONObject;

/**
 * The result of a bridge call handed back to the page: its code, the HTTP status, headers and body
 * (or raw bytes, or base64 text) of a request, a JSON data object, extra parameters, and the timing
 * of the call.
 */
public final class JsEvent {
    public final BridgeScope scope;
    public final BridgeRuntime runtime;
    public int code;
    public int statusCode;
    public boolean success;
    public Map<String, String> headers;
    public String body;
    public byte[] rawBytes;
    public String base64Data;
    public JSONObject data;
    public Map<String, Object> extraParams;
    public final TimingInfo timing = new TimingInfo();

    public JsEvent(BridgeScope scope) {
        this.scope = scope;
        this.runtime = scope == BridgeScope.LYNX ? BridgeRuntime.LYNX : scope == BridgeScope.WEB ? BridgeRuntime.WEB : BridgeRuntime.NONE;
    }

    public JsEvent(BridgeRuntime runtime) {
        this.runtime = runtime;
        this.scope = runtime == BridgeRuntime.LYNX ? BridgeScope.LYNX : runtime == BridgeRuntime.WEB ? BridgeScope.WEB : BridgeScope.NONE;
    }

    public TimingInfo getTiming() {
        return this.timing;
    }

    /** The result as Lynx PiperData, once converted (PrefetchTaggingLynxCallback); null before. */
    public com.lynx.react.bridge.PiperData piperData;
    /** Whether the result is the JSON data object (toJsonObject) rather than the payload string. */
    public boolean isJsonPayload;
    /** The result as a string, when it is not JSON. */
    public String payload;

    /** The JSON data object of the result. */
    public JSONObject toJsonObject() {
        return this.data;
    }
}
