package com.ss.android.ugc.aweme.simkit.api;

import app.feed.PlayerCore;

/**
 * The bitrate curve by video dimension; when enabled, the playback strategy picks bitrates from it.
 */
public interface IDimensionBitrateCurveConfig {
    boolean isEnabled();

    /** The curve's settings and the portrait they are matched against. */
    PlayerCore getPortraitConfig();
}
