package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad SDK's click tracker: no ad tracking is sent from here, so a store
 * click is not tracked.
 */
public final class AdClickTracker {

    private AdClickTracker() {
    }

    public static void track(Context context, Aweme aweme, String url) {
    }
}
