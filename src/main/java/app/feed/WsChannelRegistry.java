/*
 * Static registry that sets up and tracks channels keyed by platform id. The first registerChannel
 * call, guarded by an atomic flag, tells the strategy whether the app is in background or
 * foreground and subscribes a connectivity-change receiver; every call then creates a WsChannel,
 * stores it and initializes its handler. The background flag is kept current by
 * ForegroundStateCallback once registerLifecycle attaches it to the application. buildWsApp
 * separately checks a ChannelConfig and packs it into an SsWsApp with an encoded query string.
 */
package app.feed;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.wschannel.model.SsWsApp;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WsChannelRegistry {

    /**
     * Shared with ForegroundStateCallback, which forwards lifecycle events to it only after
     * initialization.
     */
    public static ReceiverStrategy strategy = new AlternateReceiverStrategy();
    public static Map<Integer, AppRegistration> clientMap = new ConcurrentHashMap<>();
    public static Map<Integer, WsChannel> channelMap = new ConcurrentHashMap<>();
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Starts true, so a registration before any lifecycle event takes the background path.
     */
    public static boolean background = true;

    public static WsChannelHandle registerChannel(Context context, ChannelConfig config, ChannelListener listener) {
        // compareAndSet lets only one caller run the one-time setup, even when calls overlap;
        // later calls go straight to channel creation.
        if (initialized.compareAndSet(false, true)) {
            if (background) {
                strategy.onBackground(context);
            } else {
                strategy.onForeground(context);
            }
            // Failures while attaching the network receiver are printed and swallowed, so channel
            // registration still goes ahead.
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                WsSocket socket = WsSocketProvider.get(context);
                registerReceiverSafely(context, new WsNetworkChangeReceiver(context, socket), filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ReceiverStrategy current = strategy;
        WsChannel channel = new WsChannel(context, current, config, listener);
        // A second registration with the same platformId replaces the earlier channel in the map,
        // and the new one is returned.
        channelMap.put(config.platformId, channel);
        // The handler is initialized after the channel is stored, so getChannel can already find
        // it during init.
        channel.handler.init(channel.config, channel.listener);
        return channel;
    }

    /**
     * Returns null when no channel is stored under the id.
     */
    public static WsChannel getChannel(int channelId) {
        return channelMap.get(channelId);
    }

    /**
     * When registration throws, the exception is rethrown unless
     * ReceiverRegisterCrashOptimizer.fixedOpen() is true, in which case that class registers the
     * receiver and its result is returned.
     */
    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver,
                                                IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            } else {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            }
        }
    }

    public static SsWsApp buildWsApp(ChannelConfig config) {
        // A null queryParams map makes the loop throw NullPointerException.
        Map<String, String> queryParams = config.queryParams;
        List<String> args = new ArrayList<>();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            if (entry != null) {
                // Values are percent-encoded with Uri.encode but keys are not; key q with value "a
                // b" becomes q=a%20b.
                args.add(entry.getKey() + "=" + Uri.encode(entry.getValue()));
            }
        }
        SsWsAppParams params = new SsWsAppParams();
        // Checks run in field order and the first failure throws: appId, appVersion, sdkVersion
        // and platformId must be positive, and accessKey, deviceId and channelName must pass
        // StringUtils.isEmpty as not empty; tags and params are not checked.
        if (config.appId <= 0) {
            throw new IllegalArgumentException("");
        }
        params.appId = config.appId;
        if (StringUtils.isEmpty(config.accessKey)) {
            throw new IllegalArgumentException("");
        }
        params.accessKey = config.accessKey;
        if (StringUtils.isEmpty(config.deviceId)) {
            throw new IllegalArgumentException("");
        }
        params.deviceId = config.deviceId;
        if (config.appVersion <= 0) {
            throw new IllegalArgumentException("");
        }
        params.appVersion = config.appVersion;
        if (StringUtils.isEmpty(config.channelName)) {
            throw new IllegalArgumentException("");
        } else {
            params.channelName = config.channelName;
            params.tags = config.tags;
            if (config.sdkVersion <= 0) {
                throw new IllegalArgumentException("");
            }
            params.sdkVersion = config.sdkVersion;
            if (config.platformId <= 0) {
                throw new IllegalArgumentException("");
            }
            params.platformId = config.platformId;
            params.params = config.params;
            // Pairs are joined with & in the map's iteration order, so entries a=1 and b="x y"
            // give a=1&b=x%20y.
            params.queryString = TextUtils.join("&", args.toArray());
            // The params object itself is also passed to SsWsApp alongside the fields copied out
            // of it.
            return new SsWsApp(params.platformId, params.appId, params.accessKey, params.deviceId, params.tags,
                    params.sdkVersion, params.appVersion, params.channelName, params.queryString, params, (byte) 0);
        }
    }

    /**
     * The context's application context must be an Application, or the cast throws
     * ClassCastException.
     */
    public static void registerLifecycle(Context context) {
        Application app = (Application) context.getApplicationContext();
        // Each call adds another adapter to the application's lifecycle callbacks.
        LifecycleCallbacksAdapter adapter = new LifecycleCallbacksAdapter();
        adapter.callback = new ForegroundStateCallback(app);
        app.registerActivityLifecycleCallbacks(adapter);
    }

}
