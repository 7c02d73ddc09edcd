/*
 * Stores "button" in the shared AdStayTracker on a button click. On report it sends the
 * homepage_landing_ad report without checking the ad type, unlike AdButtonCallback; a null aweme
 * sends a null raw ad.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

// 按钮点击时记录 "button"，举报时发送 homepage_landing_ad 举报日志。
public final class AdReportCallback implements AdWebPageCallback {
    public AdStayTracker tracker;

    @Override
    public final void onButtonClick() {
        this.tracker.awemeId = "button";
    }

    @Override
    public final void onReport() {
        Aweme aweme = this.tracker.aweme;
        AdEventFactory.create("homepage_landing_ad", "report", aweme != null ? aweme.awemeRawAd : null).send();
    }

    public AdReportCallback(AdStayTracker tracker) {
        this.tracker = tracker;
    }
}
