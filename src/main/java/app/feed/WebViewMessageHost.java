package app.feed;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The built-in MessageHost JsBridge uses when its config has a WebView: calls from the page go to
 * the router, and answers and events go back to the page as a message evaluated in the WebView.
 * The host id is the host of the page the WebView shows.
 */
public final class WebViewMessageHost extends MessageHost {
    /** The page-side function that receives the bridge's messages. */
    public static final String PAGE_RECEIVER = "window.JSBridge && window.JSBridge._handleMessageFromApp";

    public WebView webView;

    @Override
    public void init(BridgeConfig bridgeConfig, HostContext hostContext) {
        this.webView = bridgeConfig.webView;
        super.init(bridgeConfig, hostContext);
    }

    @Override
    public String getHostId() {
        String url = webView != null ? webView.getUrl() : null;
        String host = url != null ? Uri.parse(url).getHost() : null;
        return host != null ? host : "";
    }

    @Override
    public void sendMessage(JsMessage message) {
        try {
            router.handleMessage(message, new CallParams());
        } catch (Exception ignored) {
            // A rejected or failing call has been reported to the router's listeners already.
        }
    }

    @Override
    public void reply(JsMessage call, String json) {
        JSONObject message = new JSONObject();
        try {
            message.put("__msg_type", "callback");
            message.put("__callback_id", call.callbackId);
            message.put("__params", json != null && json.startsWith("{") ? new JSONObject(json) : json);
        } catch (JSONException e) {
            return;
        }
        post(message);
    }

    @Override
    public <T> void invoke(String name, T data) {
        JSONObject message = new JSONObject();
        try {
            message.put("__msg_type", "event");
            message.put("__event_id", name);
            message.put("__params", data instanceof String ? data : JsonUtils.adapter != null ? new JSONObject(JsonUtils.adapter.toJson(data)) : JSONObject.NULL);
        } catch (JSONException e) {
            return;
        }
        post(message);
    }

    private void post(JSONObject message) {
        WebView view = webView;
        if (view == null) {
            return;
        }
        String script = "javascript:" + PAGE_RECEIVER + "(" + message + ")";
        view.post(() -> new JavascriptUrlLoader((byte) 0).loadUrl(view, script));
    }
}
