package app.feed;

import org.json.JSONObject;

/**
 * Reports a lookup of an offline resource directory to the resource SDK's statistics: which access
 * key and channel, the version found ("null" when none), the lookup type and whether it was found.
 */
public final class EventReporter6 {
    private EventReporter6() {
    }

    /** Nothing is sent while the host has no statistics monitor; a failed upload is dropped. */
    public static void report(String accessKey, String channel, String version, String type, String found) {
        StatisticMonitor monitor = StatisticMonitorHolder.getInstance();
        if (monitor == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            StatisticMonitorHolder.addCommonParams(json);
            json.put("access_key", accessKey);
            json.put("channel", channel);
            json.put("version", version);
            json.put("type", type);
            json.put("found", found);
            monitor.upload("geckosdk_resource_access", json);
        } catch (Exception ignored) {
        }
    }
}
