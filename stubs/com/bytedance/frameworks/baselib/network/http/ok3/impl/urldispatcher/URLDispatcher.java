// Stand-in for the outside network library's URL dispatcher. The real one rewrites request URLs
// by rules the server sends in its network config; here no rule is ever loaded, so a URL is sent
// where it points, apart from the host replacements the app sets in mHostReplaceMap.
package com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class URLDispatcher {
    private static final URLDispatcher INSTANCE = new URLDispatcher();

    public Context mContext;
    public final List<Object> mDispatchActions = new CopyOnWriteArrayList<>();
    public final Map<String, String> mHostReplaceMap = new ConcurrentHashMap<>();
    public final AtomicBoolean mEnableRsConfigChangedOptimize = new AtomicBoolean(false);
    public final RouteSelectionConfig mRouteSelectionConfig = new RouteSelectionConfig();

    /** The route-selection (fastest host probing) settings from the server config. */
    public static class RouteSelectionConfig {
        public final AtomicBoolean enabled = new AtomicBoolean(false);
        public final AtomicBoolean forceRefresh = new AtomicBoolean(false);
        public final AtomicLong longMaxAgeSeconds = new AtomicLong(0L);
        public final AtomicLong timingPollInterval = new AtomicLong(0L);
        public final AtomicLong pollIntervalSeconds = new AtomicLong(0L);
        public final AtomicInteger feedbackErrorThreshold = new AtomicInteger(0);
    }

    public static URLDispatcher inst() {
        return INSTANCE;
    }

    /** Loads the dispatch rules saved from an earlier server config; none is saved here. */
    public void loadLocalConfig(Context context) {
        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }
    }

    /** The server's network config; its dispatch rules are not applied by this stand-in. */
    public void onServerConfigChanged(JSONObject data, int triggerType, String etag, String abTest, long updateTime) {
    }

    public DispatchResult getDispatchResultForUrl(URLRequest request) {
        if (request == null || request.mUrl == null) {
            return null;
        }
        return new DispatchResult(handleHostMapping(request.mUrl));
    }

    /** The URL with its host replaced when mHostReplaceMap names a replacement for it. */
    public String handleHostMapping(String url) {
        if (url == null || mHostReplaceMap.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String replacement = host == null ? null : mHostReplaceMap.get(host);
        if (replacement == null || replacement.isEmpty()) {
            return url;
        }
        return uri.buildUpon().encodedAuthority(
                uri.getPort() == -1 ? replacement : replacement + ":" + uri.getPort()).build().toString();
    }
}
