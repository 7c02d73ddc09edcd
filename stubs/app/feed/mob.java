package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.Locale;

/**
 * Stand-in for the settings server's int values that are read by a ConstantMap key: each read
 * answers the settings store (SettingsManager) under the key's name in lower case
 * (ALLOW_OFFLINE_VIDEO_PRELOAD reads "allow_offline_video_preload"), or the default its caller
 * passes when the store holds none.
 */
public final class mob {
    private mob() {
    }

    public static int getIntValue(ConstantArrayLookup<Object> key, int defaultValue) {
        String name = ConstantMap.values()[key.index].name().toLowerCase(Locale.ROOT);
        return SettingsManager.getInt(true, name, defaultValue);
    }
}
