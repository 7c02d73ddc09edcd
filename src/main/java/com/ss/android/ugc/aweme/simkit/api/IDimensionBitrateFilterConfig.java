package com.ss.android.ugc.aweme.simkit.api;

import app.feed.PlayerCore;

/**
 * Filters the bitrates offered by video dimension.
 */
public interface IDimensionBitrateFilterConfig {
    /** The filter's settings and the portrait they are matched against. */
    PlayerCore getConfig();
}
