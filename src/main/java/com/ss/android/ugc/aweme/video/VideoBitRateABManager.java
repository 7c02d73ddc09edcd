package com.ss.android.ugc.aweme.video;

import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse;

/**
 * Holds the bit-rate selection settings the server handed out; the bit-rate experiment is on
 * only once there are settings.
 */
public final class VideoBitRateABManager {
    public static final VideoBitRateABManager INSTANCE = new VideoBitRateABManager();
    public static final VideoBitRateABManager instance = INSTANCE;

    public RateSettingsResponse rateSettings;

    public boolean isAbEnabled() {
        return rateSettings != null;
    }

    public boolean isEnabled() {
        return isAbEnabled();
    }
}
