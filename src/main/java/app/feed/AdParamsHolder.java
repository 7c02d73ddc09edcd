package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The ad landing page fragment that AdLinkLauncher holds for a profile's web-url ad: its arguments
 * (AdWebBundleBuilder) are the page extras, ad is the ad item, playerManager the ad SDK's landing
 * page manager and hybridView the page's hybrid container. With the ad SDK answering "no", no ad
 * item or manager is handed to it, so the launcher opens nothing.
 */
public final class AdParamsHolder extends ParamsHolder {
    public Aweme ad;
    public AdLandingPageManager playerManager;
    public HybridContainerView hybridView;
    /** What the page keeps loaded for the ad; dropped on release. */
    public Object cache;

    /** The landing page's extras: the fragment's arguments. */
    public Bundle getExtras() {
        return getArguments();
    }

    /** The landing page has been opened; nothing in the tree follows that state. */
    public void onLinkOpened() {
    }
}
