package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Singleton holding state for one feed banner: the current Aweme, a weakly held AidCallback, the
 * InfoCardView and show flags. reset first tells the listener the current aid when one is set and
 * non-empty. It then detaches the banner's root view and unregisters the banner's click-result
 * callback from EventBus. Finally it clears aweme, bannerView, state and shown; count and listener
 * keep their values.
 */
public final class SpecFeedBannerManager {
    public static final SpecFeedBannerManager instance = new SpecFeedBannerManager();
    public Aweme aweme;
    public int count;
    public WeakReference<AidCallback> listener;
    public boolean shown;
    public int state;
    public InfoCardView bannerView;
    
    public final void reset() {
        String aid = null;
        
        if (this.listener != null) {
            Aweme awemeObj = this.aweme;
            if (awemeObj != null) {
                aid = awemeObj.aid;
            }
            
            if (aid != null && aid.length() != 0) {
                Reference reference = this.listener;
                AidCallback callback;
                // The callback is skipped when its referent has been collected.
                if (reference != null && (callback = (AidCallback) reference.get()) != null) {
                    callback.onAidReady(aid);
                }
            }
        }
        
        if (this.bannerView != null) {
            View rootView = bannerView.rootView;
            bannerView.removeView(rootView);
            
            EventBus.unregister("spec_feed_banner_click_result", bannerView.callback);
        }
        
        this.aweme = null;
        this.bannerView = null;
        this.state = 0;
        this.shown = false;
    }
}
