package app.feed;

import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * A feed card that lends the player its surface: the frame the video draws into, the renderer
 * watching it, and the extra parameters of its play requests. Cards name the frame either
 * getBannerView or getCardContainer; getPlayerView gives whichever the card has.
 */
public interface BannerCallbacks {
    BannerRenderer getBannerRenderer();

    default FrameLayout getBannerView() {
        return null;
    }

    default FrameLayout getCardContainer() {
        return null;
    }

    default FrameLayout getPlayerView() {
        FrameLayout view = getBannerView();
        return view != null ? view : getCardContainer();
    }

    default HashMap<String, Object> getExtras() {
        return null;
    }

    default HashMap getExtraParams() {
        return getExtras();
    }

    /** True when the SurfaceView switch is off, so the card shows its banner frame instead. */
    default boolean shouldShowBanner() {
        return false;
    }

    default boolean isSurfaceViewDisabled() {
        return shouldShowBanner();
    }
}
