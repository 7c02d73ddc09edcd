package app.feed;

import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;

/** The player settings from the SimKit config, as the player config provider keeps them. */
public final class SimPlayerConfigAdapter implements ISimPlayerConfig {
    public final ISimPlayerConfig config;

    public SimPlayerConfigAdapter(ISimPlayerConfig config) {
        this.config = config;
    }
}
