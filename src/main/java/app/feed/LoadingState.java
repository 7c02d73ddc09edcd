/*
 * Shared singleton banner state with one string resource, chosen while the transfer state is still
 * initial.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class LoadingState extends NearbyBannerConfig {
    public static final LoadingState INSTANCE;

    static {
        INSTANCE = new LoadingState();
    }

    public LoadingState() {
        super(R.string.doy, null, null, null, true, 14);
    }
}
