package com.ss.android.ugc.aweme.config;

import app.feed.PlayerConfig2;

public final class ConfigReader {
    public static int getSettingValue() {
        // Returns 0 until the config instance exists.
        if (PlayerConfig2.instance == null) {
            return 0;
        }
        return PlayerConfig2.instance.value;
    }
}
