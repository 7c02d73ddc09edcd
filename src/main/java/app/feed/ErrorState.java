/*
 * Shared singleton banner state built from two string resources, with no third resource and no
 * callback.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class ErrorState extends NearbyBannerConfig {
    public static final ErrorState INSTANCE;

    static {
        INSTANCE = new ErrorState();
    }

    public ErrorState() {
        super(R.string.dov, R.string.dou, null, null, false, 28);
    }
}
