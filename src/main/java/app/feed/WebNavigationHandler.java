package app.feed;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Handles navigation bar callbacks for an AdWebFragment. onStart steps back through web history
 * when it can, or else refreshes the feed list. onStop shows an ad dialog for the preload info's
 * aweme id, onResume sets the bridge title to the ad's web URL, and onPause refreshes the feed
 * list. Missing ids or URLs become "".
 */
public final class WebNavigationHandler implements NavBarListener {
    public AdPreloadInfo preloadInfo;
    public AdWebFragment fragment;

    public WebNavigationHandler(AdWebFragment adWebFragment, AdPreloadInfo adPreloadInfo) {
        this.fragment = adWebFragment;
        this.preloadInfo = adPreloadInfo;
    }

    @Override // app.feed.NavBarListener
    public final void onStart() {
        // With no web view or no history to go back to, the feed list is refreshed instead, when
        // the fragment has one.
        if (this.fragment.webView == null || !this.fragment.webView.canGoBack()) {
            FeedListView feedListView = this.fragment.getFeedListView();
            if (feedListView != null) {
                feedListView.refresh();
            }
        } else if (this.fragment.webView != null) {
            this.fragment.webView.goBack();
        }
    }

    @Override // app.feed.NavBarListener
    public final void onStop() {
        AdWebBridge bridge;
        FragmentActivity hostActivity;
        AdPreloadInfo adPreloadInfo;
        String awemeId;
        bridge = AdServiceAccessor.getWebBridge();
        hostActivity = this.fragment.getActivity();
        adPreloadInfo = this.preloadInfo;
        // Missing preload info or aweme id both fall back to "".
        if (adPreloadInfo == null || (awemeId = adPreloadInfo.awemeId) == null) {
            awemeId = "";
        }
        // Without a web bridge nothing is shown.
        if (bridge != null) {
            bridge.showAdDialogWithUrl(hostActivity, awemeId);
        }
    }

    @Override // app.feed.NavBarListener
    public final void onResume() {
        AwemeRawAd awemeRawAd;
        AdWebBridge bridge;
        String webUrl;
        bridge = AdServiceAccessor.getWebBridge();
        if (bridge != null) {
            awemeRawAd = this.fragment.rawAd;
            // A missing raw ad or web URL sets an empty title.
            if (awemeRawAd == null || (webUrl = awemeRawAd.webUrl) == null) {
                webUrl = "";
            }
            bridge.setTitle(webUrl);
        }
    }

    @Override // app.feed.NavBarListener
    public final void onPause() {
        // Refreshes the feed list, when the fragment has one, without touching web history.
        FeedListView feedListView = this.fragment.getFeedListView();
        if (feedListView != null) {
            feedListView.refresh();
        }
    }
}
