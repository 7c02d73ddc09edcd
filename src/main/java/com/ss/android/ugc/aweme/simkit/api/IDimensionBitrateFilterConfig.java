package com.ss.android.ugc.aweme.simkit.api;

/**
 * Filters the bitrates offered by video dimension.
 */
public interface IDimensionBitrateFilterConfig {
}
