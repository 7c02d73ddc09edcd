package app.feed;

import android.webkit.WebView;

import java.util.Set;

/** How a JsBridge is built: its page host, encoder, listeners and modes. */
public class BridgeConfig {
    public WebView webView;
    /** The host used when there is no WebView. */
    public MessageHost factory;
    public JsonEncoder encoder;
    public JsonAdapter adapter;
    public Set<JsEventListener> listeners;
    public Set<String> hostOnlyNames;
    public Set<String> secondaryNames;
    public boolean debugMode;
    public boolean traceEnabled;
    public String contextKey;
    public Object extra;
}
