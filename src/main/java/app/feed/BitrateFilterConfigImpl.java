package app.feed;

import com.ss.android.ugc.aweme.simkit.api.IDimensionBitrateFilterConfig;

/** The multi-dimensional bitrate filter when the app gives none: off. */
public class BitrateFilterConfigImpl implements IDimensionBitrateFilterConfig {
    public boolean isEnabled() {
        return false;
    }

    /** No filter, so no settings. */
    @Override
    public PlayerCore getConfig() {
        return null;
    }
}
