package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface PlayerSettings {
    /**
     * Raw Map and ArrayList types leave element types unchecked at compile time.
     */
    void putSettings(int key, Map params);

    Map<String, String> getAllStringSettings();

    String getStringSetting(int key);

    ArrayList getListSettings();

    Map<String, Long> getLongSettings();

    long getLongSetting(int key);

    int getIntSetting(int key);

    float getFloatSetting(int key);

    HashMap<String, Object> getAllSettings();

    String getSessionId();

    /** The float setting under key (TTVideoPlayer.getPlayerFloat's selector 15): getFloatSetting. */
    default float LB(int key) {
        return getFloatSetting(key);
    }

    /**
     * Whether play reports name a video by its source key rather than its id. The player kit's
     * settings server that decides this is a plain stand-in, so the setting is absent: no.
     */
    static boolean useSourceKey() {
        return false;
    }
}
