/*
 * Reports whether the shared load-more scroll config is switched on, treating a missing config as
 * off.
 */
package com.ss.android.ugc.aweme.main.homepage.feature;

import app.feed.FeedLoadMoreScrollHolder;

public final class FeatureGate {
    public static boolean isEnabled() {
        if (FeedLoadMoreScrollHolder.config != null) {
            return FeedLoadMoreScrollHolder.config.enabled;
        }
        return false;
    }
}
