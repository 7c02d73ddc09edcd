/*
 * Sets up one process-wide BridgeCore and lets each page bridge register native methods and send
 * events through its MessageHost. init creates the core once under sharedLock. It then either
 * posts an auth channel request, handing the ReadyCallback to the response callback, or passes the
 * callback straight to the core. A bridge built before init has no core, so it gets no host
 * context even in debug mode. Register and invoke calls go into the host's router until frozen is
 * set.
 */
package app.feed;

import android.webkit.WebView;

import com.bytedance.ies.web.jsbridge2.TimeLineEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    public static final Object sharedLock = new Object();
    /**
     * Volatile so the double-checked creation in init publishes a fully built core to other
     * threads.
     */
    public static volatile BridgeCore core;
    public static List<TimeLineEvent> timeLineEvents = new CopyOnWriteArrayList();
    public static BridgeObserver observer;
    public static volatile JsBridge instance;

    public final MessageHost host;
    public final WebView webView;
    public volatile boolean frozen = false;
    public NameListener nameListener;
    public final List<Object> placeholders = new ArrayList();

    public JsBridge(BridgeConfig bridgeConfig) {
        MapBuilder builder = new MapBuilder();
        builder.put(LogKeys.DEBUG_MODE, Boolean.valueOf(bridgeConfig.debugMode));
        builder.put(LogKeys.CORE_READY, Boolean.valueOf(core != null));
        builder.put(LogKeys.BRIDGE_EXTRA, bridgeConfig.extra);
        HostContext hostContext = null;
        // A host context exists only in debug mode and only once init has created the core.
        if (bridgeConfig.debugMode && core != null) {
            hostContext = core.createContext(bridgeConfig.contextKey, bridgeConfig.extra);
        }
        // A non-null webView takes precedence, so the configured factory is used only when there
        // is no WebView.
        MessageHost messageHost = bridgeConfig.webView != null ? new WebViewMessageHost() : bridgeConfig.factory;
        this.host = messageHost;
        this.host.init(bridgeConfig, hostContext);
        this.webView = bridgeConfig.webView;
        this.placeholders.add(null);
        // Static and shared, so the adapter of the most recently constructed bridge applies to
        // every JsonUtils user.
        JsonUtils.adapter = bridgeConfig.adapter;
    }

    public static void init(boolean requestAuth, HostInfoProvider hostInfoProvider, ReadyCallback readyCallback, BridgeObserver bridgeObserver, JsonCallback jsonCallback) {
        // Replaced on every init call, even when the core already exists.
        observer = bridgeObserver;
        if (core == null) {
            synchronized (sharedLock) {
                if (core == null) {
                    core = new BridgeCore(hostInfoProvider);
                    // The callback and hostInfoProvider are applied only by the call that creates
                    // the core; later init calls cannot change them.
                    if (jsonCallback != null) {
                        core.jsonCallback = jsonCallback;
                    }
                }
            }
        }
        if (requestAuth) {
            BridgeCore bridgeCore = core;
            MapBuilder builder = new MapBuilder();
            builder.put(LogKeys.AUTH_REQUESTED, Boolean.valueOf(true));
            builder.put(LogKeys.AUTH_TIMELINE, timeLineEvents);
            JSONObject request = new JSONObject();
            try {
                JSONObject common = new JSONObject();
                common.put("aid", bridgeCore.hostInfo.getAid());
                common.put("app_version", bridgeCore.hostInfo.getAppVersion());
                common.put("os", 0);
                common.put("device_id", bridgeCore.hostInfo.getDeviceId());
                // The base "_jsb_auth" entry comes first, then one entry per local channel; local
                // channels "a" and "b" give _jsb_auth, _jsb_auth.a, _jsb_auth.b, each with
                // local_version 0.
                JSONArray channels = new JSONArray();
                JSONObject authChannel = new JSONObject();
                authChannel.put("channel", "_jsb_auth");
                authChannel.put("local_version", 0);
                channels.put(authChannel);
                for (Object str : bridgeCore.localChannels) {
                    JSONObject channel = new JSONObject();
                    channel.put("channel", "_jsb_auth." + str);
                    channel.put("local_version", 0);
                    channels.put(channel);
                }
                JSONObject deployment = new JSONObject();
                deployment.put(bridgeCore.hostInfo.getChannelKey(), channels);
                request.put("common", common);
                request.put("deployment", deployment);
            } catch (JSONException e) {
                MapBuilder builder2 = new MapBuilder();
                builder2.put(LogKeys.EXCEPTION_CLASS, e.getClass().getSimpleName());
                builder2.put(LogKeys.EXCEPTION_MESSAGE, e.getMessage());
                builder2.put(LogKeys.REQUEST_BODY, request.toString());
                builder2.put(LogKeys.REQUEST_TIMELINE, timeLineEvents);
            }
            String body = request.toString();
            // Returns without calling whenReady: the ReadyCallback and the exact body sent go to
            // AuthResponseCallback instead.
            bridgeCore.hostInfo.postBytes(bridgeCore.url, "application/json", body.getBytes(), new AuthResponseCallback(bridgeCore, readyCallback, body));
            return;
        }
        core.whenReady(readyCallback);
    }

    private void checkInitialized() {
        // Once frozen is true, every register and invoke call throws IllegalStateException.
        if (frozen) {
            throw new IllegalStateException("");
        }
    }

    public final JsBridge registerProvider(String name, MethodProvider provider) {
        checkInitialized();
        // A duplicate name replaces the earlier provider; the router checks handlers before
        // providers, so a method of the same name shadows it.
        this.host.router.bridgeHandlers.put(name, provider);
        if (this.nameListener != null) {
            this.nameListener.onName(name);
        }
        return this;
    }

    public final JsBridge registerMethod(String name, SyncMethod<?, ?> method) {
        checkInitialized();
        JsMessageRouter router = this.host.router;
        // The name is stored on the method before it is put in the map, so it is set by the time
        // the router can reach it.
        method.name = name;
        router.handlers.put(name, method);
        if (this.nameListener != null) {
            this.nameListener.onName(name);
        }
        return this;
    }

    public final <T> void invokeEvent(String str, T t) {
        checkInitialized();
        this.host.invoke(str, t);
    }
}
