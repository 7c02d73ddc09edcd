package app.feed;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Plain stand-in for the ad SDK's event tracker: it keeps the ad scene's start time but sends no
 * tracking events, since no ad tracking service is part of this build.
 */
public final class AdEventTracker {
    public static volatile long startTime;

    public static void setStartTime(long time) {
        startTime = time;
    }

    /** Sends nothing: there is no ad tracking service to report the event to. */
    public static void track(AwemeRawAd ad, AdLogEvent event) {
    }

    private AdEventTracker() {
    }
}
