package app.feed;

import org.json.JSONObject;

/** Sends the resource downloader's statistics events to the app log. */
public final class GeckoStatisticMonitorImpl implements StatisticMonitor {
    public static final GeckoStatisticMonitorImpl instance = new GeckoStatisticMonitorImpl();

    private GeckoStatisticMonitorImpl() {
    }

    @Override
    public void upload(String eventName, JSONObject data) {
        AppEventLogger.logEventV3(eventName, data);
    }
}
