package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/** The traffic_path_degrade setting: any value but 0 drops the per-path part of traffic reports. */
public final class TrafficSwitch {
    private TrafficSwitch() {
    }

    public static boolean isPathTrafficDisabled() {
        return SettingsManager.getInt("traffic_path_degrade", 0) != 0;
    }
}
