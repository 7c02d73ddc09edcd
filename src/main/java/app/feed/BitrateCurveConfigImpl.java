package app.feed;

import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateCurveConfig;

/** The multi-dimensional bitrate curve when the app gives none: off. */
public class BitrateCurveConfigImpl implements IDimensionBitrateCurveConfig {
    @Override
    public boolean isEnabled() {
        return false;
    }

    /** No curve, so no settings. */
    @Override
    public PlayerCore getPortraitConfig() {
        return null;
    }
}
