package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import X._18Q;

import java.util.LinkedHashMap;
import java.util.Map;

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
        ListenerRegistry7.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("on_ad_pop_up_web_page_show", null));
        ListenerRegistry7.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_pause_video", null));
        AdStayTracker.markResumeTime(tracker);
        AdWebPanelView panel = tracker.webContainer;
        if (panel != null) {
            AwemeRawAd rawAd = rawAd(tracker);
            // The landing and homepage-landing checks are independent, as in AdPopupEventCallback.
            if (panel.getAdTypeChecker().isLandingAd(rawAd)) {
                AdEventFactory.create("landing_ad", "detail_show", rawAd(tracker)).send();
            }
            if (panel.getAdTypeChecker().isHomepageLandingAd(rawAd(tracker))) {
                AdEventFactory.create("homepage_landing_ad", "detail_show", rawAd(tracker)).send();
            }
        }
    }

    @Override
    public final void onResumed(int previousState) {
        AdStayTracker tracker = this.tracker;
        ListenerRegistry7.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_resume_video", null));
        AdWebPanelView panel = tracker.webContainer;
        if (panel != null) {
            // Same fallbacks as AdPopupEventCallback: "slide" when defaultState is 1, otherwise
            // "slide_down"; homepage landing always falls back to "slide".
            String defaultRefer = AdWebConstants.defaultState == 1 ? "slide" : "slide_down";
            if (panel.getAdTypeChecker().isLandingAd(rawAd(tracker))) {
                AdEvent event = AdEventFactory.create("landing_ad", panelType(tracker), rawAd(tracker));
                // awemeId holds the close reason ("back" or "button"); null uses the fallback.
                String refer = tracker.awemeId;
                event.addParam("refer", refer != null ? refer : defaultRefer);
                event.send();
            }
            if (panel.getAdTypeChecker().isHomepageLandingAd(rawAd(tracker))) {
                AdEvent event = AdEventFactory.create("homepage_landing_ad", panelType(tracker), rawAd(tracker));
                String refer = tracker.awemeId;
                event.addParam("refer", refer != null ? refer : "slide");
                event.send();
            }
        }
        AdStayTracker.reportStayTime(tracker, System.currentTimeMillis() - tracker.resumeTime);
        reportClose(tracker);
        // Cleared so the next close does not reuse this close reason.
        tracker.awemeId = null;
    }

    @Override
    public final void onPaused(int previousState) {
        ListenerRegistry7.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_pause_video", null));
    }

    @Override
    public final void onDismissed(int previousState, Boolean collapsed) {
        // A dismissal reports only the close; the close reason is kept.
        reportClose(this.tracker);
    }

    private static AwemeRawAd rawAd(AdStayTracker tracker) {
        Aweme aweme = tracker.aweme;
        return aweme != null ? aweme.awemeRawAd : null;
    }

    /** AdWebViewTracker.getPanelType for this tracker: style 1 is "close", else "landing_page". */
    private static String panelType(AdStayTracker tracker) {
        AwemeRawAd rawAd = rawAd(tracker);
        if (rawAd != null && rawAd.webviewPannelStyle == 1) {
            return "close";
        }
        return "landing_page";
    }

    /** AdWebViewTracker.reportClose for this tracker: the ad_webview_close event. */
    private static void reportClose(AdStayTracker tracker) {
        Map<String, Object> params = new LinkedHashMap<>();
        AwemeRawAd rawAd = rawAd(tracker);
        String webUrl = rawAd != null ? rawAd.webUrl : null;
        params.put("url", webUrl != null ? webUrl : "");
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        long now = System.currentTimeMillis();
        MapReader eventParams = new WebBridgeContext().toParams(params);
        _18Q.L(new AdEvent("ad_webview_close", now, eventParams));
    }
}
