package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;



/**
 * Hears the ad web panel of an AdStayTracker, as AdPopupEventCallback does for AdWebViewTracker:
 * the video is paused while the panel is shown, the landing events carry the close reason that
 * AdReportCallback/AdDetailBackCallback write into tracker.awemeId, and the stay time and close
 * are reported when the feed resumes.
 */
public final class AdStayHandler implements AdWebPanelCallback {
    public AdStayTracker tracker;

    public AdStayHandler(AdStayTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onShown() {
        AdStayTracker tracker = this.tracker;
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("on_ad_pop_up_web_page_show", null));
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_pause_video", null));
        AdStayTracker.markResumeTime(tracker);
        AdWebPanelView panel = tracker.webContainer;
        if (panel != null) {
            AwemeRawAd rawAd = rawAd(tracker);
            // The landing and homepage-landing checks are independent, as in AdPopupEventCallback.
            if (panel.getAdTypeChecker().isLandingAd(rawAd)) {
                AdEventFactory.create("landing_ad", "detail_show", rawAd).send();
            }
            if (panel.getAdTypeChecker().isHomepageLandingAd(rawAd)) {
                AdEventFactory.create("homepage_landing_ad", "detail_show", rawAd).send();
            }
        }
    }

    @Override
    public final void onResumed(int previousState) {
        AdStayTracker tracker = this.tracker;
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_resume_video", null));
        AdWebPanelView panel = tracker.webContainer;
        if (panel != null) {
            // Same fallbacks as AdPopupEventCallback: "slide" when defaultState is 1, otherwise
            // "slide_down"; homepage landing always falls back to "slide".
            String defaultRefer = AdWebConstants.defaultState == 1 ? "slide" : "slide_down";
            if (panel.getAdTypeChecker().isLandingAd(rawAd(tracker))) {
                AdEvent event = AdEventFactory.create("landing_ad", AdWebViewTracker.getPanelType(tracker.aweme), rawAd(tracker));
                // awemeId holds the close reason ("back" or "button"); null uses the fallback.
                String refer = tracker.awemeId;
                event.addParam("refer", refer != null ? refer : defaultRefer);
                event.send();
            }
            if (panel.getAdTypeChecker().isHomepageLandingAd(rawAd(tracker))) {
                AdEvent event = AdEventFactory.create("homepage_landing_ad", AdWebViewTracker.getPanelType(tracker.aweme), rawAd(tracker));
                String refer = tracker.awemeId;
                event.addParam("refer", refer != null ? refer : "slide");
                event.send();
            }
        }
        AdStayTracker.reportStayTime(tracker, System.currentTimeMillis() - tracker.resumeTime);
        AdWebViewTracker.reportClose(tracker.aweme);
        // Cleared so the next close does not reuse this close reason.
        tracker.awemeId = null;
    }

    @Override
    public final void onPaused(int previousState) {
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_pause_video", null));
    }

    @Override
    public final void onDismissed(int previousState, Boolean collapsed) {
        // A dismissal reports only the close; the close reason is kept.
        AdWebViewTracker.reportClose(this.tracker.aweme);
    }

    private static AwemeRawAd rawAd(AdStayTracker tracker) {
        Aweme aweme = tracker.aweme;
        return aweme != null ? aweme.awemeRawAd : null;
    }
}
