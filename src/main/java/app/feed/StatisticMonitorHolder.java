package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/** The statistics monitor of the offline-resource config in use, and the fields every report carries. */
public final class StatisticMonitorHolder {
    private StatisticMonitorHolder() {
    }

    /** Null until a config is set up, or when it has no monitor. */
    public static StatisticMonitor getInstance() {
        OfflineConfig config = CoreHolder.core.config;
        return config != null ? config.statisticMonitor : null;
    }

    /** Adds the config's app id, app version and device id; absent values are left out. */
    public static void addCommonParams(JSONObject json) throws JSONException {
        OfflineConfig config = CoreHolder.core.config;
        if (config == null) {
            return;
        }
        json.putOpt("aid", config.appId);
        json.putOpt("app_version", config.appVersion);
        json.putOpt("device_id", config.deviceId);
    }
}
