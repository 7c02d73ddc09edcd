/*
 * Provides public entry points that turn ad text-area interactions into queued analytics tasks.
 * These cover description, hashtag, see-more and span taps, plus hashtag impressions. Each of the
 * five methods wraps its arguments in a callable object and hands it to TaskExecutor.call.
 */
package app.feed;

import Y.ACallableS0S2110000_1;
import Y.MultiTaskCallable;
import app.lambda.AdEventIntCallable;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Entry points for ad text-area events. Each one logs only for a non-null ad and runs the event on
 * AppLogEventTracker's executor.
 */
public final class AdTextAreaEventLogger {
    public static final void logAdDescClick(Aweme aweme, String str, boolean z, int i, int i2, String str2, String str3) {
        if (aweme != null && aweme.isAd()) {
            // The expand state, line counts and click areas are passed straight into
            // AdDescClickEvent, which builds the bundle when the executor runs it.
            TaskExecutor.call(new AdDescClickEvent("ad_desc_click", aweme, str, z, i, i2, str2, str3), AppLogEventTracker.getExecutor(), null);
        }
    }

    public static final void logAdHashtagClick(Aweme aweme, boolean z) {
        if (aweme != null && aweme.isAd()) {
            // The hashtag-click and see-more-click events share MultiTaskCallable. They differ
            // only in the event name and the trailing int, which is 1 here and 2 for see-more.
            TaskExecutor.call(new MultiTaskCallable(aweme, z, "ad_hashtag_click", 1), AppLogEventTracker.getExecutor(), null);
        }
    }

    public static final void logAdHashtagShow(Aweme aweme, int i) {
        if (aweme != null && aweme.isAd()) {
            // The int argument is passed to AdEventIntCallable as given, alongside the event name
            // and the item.
            TaskExecutor.call(new AdEventIntCallable(i, "ad_hashtag_show", aweme, 1), AppLogEventTracker.getExecutor(), null);
        }
    }

    public static final void logAdSeeMoreClick(Aweme aweme, boolean z) {
        if (aweme != null && aweme.isAd()) {
            TaskExecutor.call(new MultiTaskCallable(aweme, z, "ad_see_more_click", 2), AppLogEventTracker.getExecutor(), null);
        }
    }

    public static final void logAdSpanClick(Aweme aweme, String str, boolean z) {
        if (aweme != null && aweme.isAd()) {
            // The span text and flag are passed as given, with the trailing 0, into
            // ACallableS0S2110000_1.
            TaskExecutor.call(new ACallableS0S2110000_1("ad_span_click", aweme, str, z, 0), AppLogEventTracker.getExecutor(), null);
        }
    }
}
