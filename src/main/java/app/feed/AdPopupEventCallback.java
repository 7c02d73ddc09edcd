/*
 * Turns panel lifecycle callbacks into feed events and landing-page analytics, using a shared
 * AdWebViewTracker for the ad, the panel and the leave reason. onShown pauses the video, starts
 * the stay timer and logs detail_show. onResumed resumes the video, logs the panel type with a
 * refer, reports the stay time since the timer started and a close, then clears the reason. The
 * landing and homepage landing checks are made separately, so an ad that passes both is logged
 * under both names.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

// 广告弹窗面板的展示、暂停、恢复和关闭回调：分发视频暂停/恢复事件并上报落地页埋点。
public final class AdPopupEventCallback implements AdWebPanelCallback {
    public AdWebViewTracker state;

    @Override
    public final void onShown() {
        AdWebViewTracker tracker = this.state;
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("on_ad_pop_up_web_page_show", null));
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_pause_video", null));
        // Sets lastResumeTime, which onResumed subtracts from the current time to get the stay
        // duration.
        AdWebViewTracker.markResumeTime(tracker);
        AdWebPanelView panel = tracker.panel;
        if (panel != null) {
            AdTypeChecker checker = panel.getAdTypeChecker();
            Aweme aweme = tracker.aweme;
            AwemeRawAd rawAd;
            if (aweme != null) {
                rawAd = aweme.awemeRawAd;
            } else {
                rawAd = null;
            }

            if (checker.isLandingAd(rawAd)) {
                aweme = tracker.aweme;
                AwemeRawAd logAd = null;
                if (aweme != null) {
                    logAd = aweme.awemeRawAd;
                }

                AdEventFactory.create("landing_ad", "detail_show", logAd).send();
            }

            checker = panel.getAdTypeChecker();
            aweme = tracker.aweme;
            if (aweme != null) {
                rawAd = aweme.awemeRawAd;
            } else {
                rawAd = null;
            }

            if (checker.isHomepageLandingAd(rawAd)) {
                aweme = tracker.aweme;
                AwemeRawAd logAd = null;
                if (aweme != null) {
                    logAd = aweme.awemeRawAd;
                }

                AdEventFactory.create("homepage_landing_ad", "detail_show", logAd).send();
            }

        }
    }

    @Override
    public final void onResumed(int previousState) {
        AdWebViewTracker tracker = this.state;
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_resume_video", null));
        AdWebPanelView panel = tracker.panel;
        if (panel != null) {
            String defaultRefer;
            // The landing-ad fallback refer depends on AdWebConstants.defaultState: "slide" when
            // it is 1, otherwise "slide_down".
            if (AdWebConstants.defaultState == 1) {
                defaultRefer = "slide";
            } else {
                defaultRefer = "slide_down";
            }

            AdTypeChecker checker = panel.getAdTypeChecker();
            Aweme aweme = tracker.aweme;
            AwemeRawAd rawAd;
            if (aweme != null) {
                rawAd = aweme.awemeRawAd;
            } else {
                rawAd = null;
            }

            if (checker.isLandingAd(rawAd)) {
                String panelType = AdWebViewTracker.getPanelType(tracker);
                aweme = tracker.aweme;
                AwemeRawAd logAd = null;
                if (aweme != null) {
                    logAd = aweme.awemeRawAd;
                }

                AdEvent event = AdEventFactory.create("landing_ad", panelType, logAd);
                // pageUrl holds a reason such as "button" or "back", set by the button and back
                // callbacks. When none is set, the fallback is used.
                String refer = tracker.pageUrl;
                if (refer == null) {
                    refer = defaultRefer;
                }

                event.addParam("refer", refer);
                event.send();
            }

            checker = panel.getAdTypeChecker();
            aweme = tracker.aweme;
            if (aweme != null) {
                rawAd = aweme.awemeRawAd;
            } else {
                rawAd = null;
            }

            if (checker.isHomepageLandingAd(rawAd)) {
                String panelType = AdWebViewTracker.getPanelType(tracker);
                aweme = tracker.aweme;
                AwemeRawAd logAd = null;
                if (aweme != null) {
                    logAd = aweme.awemeRawAd;
                }

                AdEvent event = AdEventFactory.create("homepage_landing_ad", panelType, logAd);
                String refer = tracker.pageUrl;
                if (refer == null) {
                    // Homepage landing ads always fall back to "slide", whatever defaultState is.
                    refer = "slide";
                }

                event.addParam("refer", refer);
                event.send();
            }
        }

        // Stay time example: a lastResumeTime of 10000 and a current time of 25000 give 15000.
        AdWebViewTracker.reportStayTime(tracker, System.currentTimeMillis() - tracker.lastResumeTime);
        AdWebViewTracker.reportClose(tracker);
        // Clearing the reason keeps it from carrying over into the next close log.
        this.state.pageUrl = null;
    }

    @Override
    public final void onDismissed(int previousState, Boolean collapsed) {
        // Both arguments are ignored. Only the close is reported, with no stay time.
        AdWebViewTracker.reportClose(this.state);
    }

    @Override
    public final void onPaused(int previousState) {
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_pause_video", null));
    }

    public AdPopupEventCallback(AdWebViewTracker tracker) {
        this.state = tracker;
    }
}
