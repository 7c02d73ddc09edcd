package app.feed;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;

import com.bytedance.ies.live_api.ILiveOuterService;

/**
 * The live features as the feed reaches them: each call goes to the registered ILiveOuterService.
 */
public final class LiveServiceProvider {
    private static final LiveServiceProvider INSTANCE = new LiveServiceProvider();

    private LiveServiceProvider() {
    }

    public static LiveServiceProvider getInstance() {
        return INSTANCE;
    }

    public static LiveServiceProvider get() {
        return INSTANCE;
    }

    public static LiveServiceProvider getService() {
        return INSTANCE;
    }

    private static ILiveOuterService service() {
        return ServiceManager.getInstance().getService(ILiveOuterService.class);
    }

    public boolean isLiveEnabled() {
        return service().isLiveEnabled();
    }

    /** Null when live is off. */
    public LiveAvatarLoader getLiveAvatarLoader() {
        return service().getAvatarLoader();
    }

    /** The view holder of a live item in the feed; null when the live service gives none. */
    public Object createViewHolder(FeedContext feedContext, ViewGroup container) {
        return service().inflateLiveView(feedContext, container);
    }

    /** True when the live service consumed the uri. */
    public boolean handleLiveUri(Context context, Uri uri) {
        return service().handleLiveUri(context, uri);
    }
}
