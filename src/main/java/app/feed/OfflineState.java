/*
 * Shared singleton banner state built from two string resources, chosen when the discovery session
 * is inactive.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class OfflineState extends NearbyBannerConfig {
    public static final OfflineState INSTANCE;

    static {
        INSTANCE = new OfflineState();
    }

    public OfflineState() {
        super(R.string.dot, R.string.dos, null, null, false, 28);
    }
}
