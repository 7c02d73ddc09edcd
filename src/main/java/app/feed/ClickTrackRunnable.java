/*
 * Reports an ad click for a feed item. It first sends a "draw_ad" click event carrying the refer
 * value, then hands the ad's click-tracking URLs, creative id and log extra to the URL tracker.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public final class ClickTrackRunnable implements Runnable {
    public final Aweme aweme;
    public final String refer;

    public ClickTrackRunnable(Aweme aweme, String refer) {
        this.aweme = aweme;
        this.refer = refer;
    }

    @Override
    public final void run() {
        String logExtra = null;

        // A null aweme still produces an event, built with a null raw ad.
        AdEventBuilder builder = AdEventFactory.create("draw_ad", "click", this.aweme != null ? this.aweme.awemeRawAd : null);
        builder.addParam("refer", this.refer);
        builder.send();

        // Each tracked value falls back to null when the aweme or its raw ad is missing, so URL
        // tracking is still attempted.
        UrlModel clickTrackUrlList = this.aweme != null && this.aweme.awemeRawAd != null ? this.aweme.awemeRawAd.clickTrackUrlList : null;
        Long creativeId = this.aweme != null && this.aweme.awemeRawAd != null ? this.aweme.awemeRawAd.creativeId : null;
        if (this.aweme != null) {
            AwemeRawAd awemeRawAd = this.aweme.awemeRawAd;
            if (awemeRawAd != null) {
                logExtra = awemeRawAd.logExtra;
            }
        }
        UrlTracker.track("click", clickTrackUrlList, creativeId, logExtra);
    }
}
