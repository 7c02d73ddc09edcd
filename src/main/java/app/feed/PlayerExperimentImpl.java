package app.feed;

import com.ss.android.ugc.aweme.video.config.IPlayerExperiment;

/** The player experiments when the app gives none: every experiment off. */
public class PlayerExperimentImpl implements IPlayerExperiment {
    public boolean isBitRateAbEnabled() {
        return false;
    }

    public boolean isNetworkUnlimited() {
        return false;
    }

    public int getBitRateLevel() {
        return 0;
    }

    public boolean isLowEndDevice() {
        return false;
    }

    public boolean isHardwareEnabled() {
        return false;
    }

    public float getBitRateScale() {
        return 1.0f;
    }
}
