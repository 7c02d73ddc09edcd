package app.feed;

import com.ss.android.ugc.aweme.video.config.ISimPlayerConfig;

/** The player kit's player settings when the app gives none. */
public class SimPlayerConfigImpl implements ISimPlayerConfig {
}
