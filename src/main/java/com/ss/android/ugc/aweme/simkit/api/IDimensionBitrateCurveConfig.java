package com.ss.android.ugc.aweme.simkit.api;

/**
 * The bitrate curve by video dimension; when enabled, the playback strategy picks bitrates from it.
 */
public interface IDimensionBitrateCurveConfig {
    boolean isEnabled();
}
