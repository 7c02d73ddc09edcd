package app.feed;

import java.util.Map;

import org.json.JSONObject;

public final class EventLogger3 {
    /**
     * The flag is resolved lazily on first use and then reused.
     */
    public static final LazyValue pluginInfoEnabled =
        LazyFactory.lazy(ConstantArrayLookup.get(272));

    /**
     * Adds plugin_info into the caller's map, so the map must be mutable. A null map skips
     * plugin_info and is still forwarded.
     */
    public static final void sendEvent(
        String eventName,
        Map<String, String> params
    ) {
        String warnMsg =
            "DATA ANALYSIS ; AVMobHelper ; eventName : "
                + eventName
                + " ; msg : "
                + params;
        Logger3.warn(warnMsg);
        if (isPluginInfoEnabled() && params != null) {
            int pluginFlag = AabCamChecker.getPostVideoFlag();
            params.put("plugin_info", String.valueOf(pluginFlag));
        }
        EventLogger2.logMap(eventName, params);
    }

    public static final void sendEvent(String eventName, JSONObject jo) {
        try {
            String warnMsg =
                "DATA ANALYSIS ; AVMobHelper ; eventName : "
                    + eventName
                    + " ; msg : "
                    + jo;
            Logger3.warn(warnMsg);
            if (isPluginInfoEnabled() && jo != null) {
                int pluginFlag = AabCamChecker.getPostVideoFlag();
                jo.put("plugin_info", String.valueOf(pluginFlag));
            }
            EventLogger2.logEventV3(eventName, jo);
        } catch (Throwable e) {
            // JSONObject.put can throw the checked JSONException. It propagates unchanged, without
            // being wrapped.
            throw rethrow(e);
        }
    }

    public static boolean isPluginInfoEnabled() {
        return (Boolean) pluginInfoEnabled.getValue();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
