/*
 * Answers player bitrate experiment queries from app-wide state: the A/B manager, data-saver mode,
 * device level and experiment fields, with a fixed bitrate level of 1.
 */
package app.feed;

import com.ss.android.ugc.aweme.video.VideoBitRateABManager;

public final class VideoBitRateConfig extends PlayerExperimentImpl {
    @Override
    public final boolean isBitRateAbEnabled() {
        return VideoBitRateABManager.INSTANCE.isEnabled();
    }

    @Override
    public final boolean isNetworkUnlimited() {
        // Unlimited exactly when data-saver mode is off.
        return !DataSaverManager.isDataSaverMode();
    }

    @Override
    public final int getBitRateLevel() {
        return 1;
    }

    @Override
    public final boolean isLowEndDevice() {
        // Only device level 2 counts as low-end.
        return DeviceLevelHolder.getValue() == 2;
    }

    @Override
    public final boolean isHardwareEnabled() {
        return SoftwareDecodeBlockExperiment.enabled;
    }

    @Override
    public final float getBitRateScale() {
        return LoudVolumeExperiment.volume;
    }
}
