/*
 * Per-video holder that, when an Aweme is bound, asks a static AwemeExtraViewProvider for an
 * optional guide view and records in guideShown whether one was provided. onResult forwards the
 * result to the current guide, drops it, clears guideVisible and dispatches a
 * "nearby_guide_dismiss" event.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

public final class NearbyGuideController extends BaseFeedViewHolder implements GuideViewEventCallback {
    /**
     * Static and possibly null; without a factory, every bound item gets no guide and guideShown
     * stays false.
     */
    public static AwemeExtraViewProvider guideFactory;
    public ViewFactory guide;
    public boolean guideShown;
    public boolean guideVisible;

    public NearbyGuideController(VideoViewHolder videoViewHolder) {
        super(videoViewHolder);
    }

    @Override
    public final void setAweme(Aweme aweme) {
        ViewFactory provided;
        AwemeExtraViewProvider factory = guideFactory;
        if (factory != null) {
            provided = factory.provideView(aweme, this);
        } else {
            provided = null;
        }
        this.guide = provided;
        boolean z = false;
        if (this.guide != null) {
            z = true;
        }
        this.guideShown = z;
    }

    @Override
    public final void onResult(String str) {
        ViewFactory current = this.guide;
        if (current != null) {
            current.onEvent(str);
        }
        this.guide = null;
        this.guideVisible = false;
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair("nearby_guide_dismiss", null));
    }
}
