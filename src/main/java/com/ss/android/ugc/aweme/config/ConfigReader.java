/*
 * Returns the value of the shared FeedPreloadPlayConfig instance, or 0 while that instance is
 * still null.
 */
package com.ss.android.ugc.aweme.config;

import app.feed.FeedPreloadPlayConfig;

public final class ConfigReader {
    public static int getSettingValue() {
        if (FeedPreloadPlayConfig.instance == null) {
            return 0;
        }
        return FeedPreloadPlayConfig.instance.value;
    }
}
