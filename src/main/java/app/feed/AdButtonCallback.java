/*
 * Records why the ad web page was left and reports homepage landing ads, writing into a shared
 * AdWebViewTracker. The reason stored in pageUrl is read as the refer parameter by
 * AdPopupEventCallback.onResumed, which clears it afterwards.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

// 广告按钮回调：记录按钮点击并恢复视频，举报时发送举报日志。
public final class AdButtonCallback implements AdWebPageCallback {
    public AdWebViewTracker state;

    @Override
    public final void onButtonClick() {
        // Marks the leave reason, then asks the feed to resume the paused video.
        this.state.pageUrl = "button";
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("action_ad_pop_up_web_resume_video", null));
    }

    @Override
    public final void onReport() {
        AdWebPanelView panel = this.state.panel;
        if (panel != null) {
            AdTypeChecker checker = panel.getAdTypeChecker();
            Aweme aweme = this.state.aweme;
            AwemeRawAd logAd = null;
            AwemeRawAd rawAd;
            if (aweme != null) {
                rawAd = aweme.awemeRawAd;
            } else {
                rawAd = null;
            }

            // Only homepage landing ads are reported. A null aweme passes a null raw ad to the
            // checker.
            if (checker.isHomepageLandingAd(rawAd)) {
                aweme = this.state.aweme;
                if (aweme != null) {
                    logAd = aweme.awemeRawAd;
                }

                AdEventFactory.create("homepage_landing_ad", "report", logAd).send();
            }

        }
    }

    public AdButtonCallback(AdWebViewTracker tracker) {
        this.state = tracker;
    }
}
