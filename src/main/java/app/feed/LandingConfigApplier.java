package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Applies the ad landing-page config to a page's web view, chosen by index. 7 (HybridContainerView
 * on a new web view): the click-jump control turns the view's tap tracking on (gestureEnabled, read
 * by GestureTouchHandler) and the click-jump interval becomes its tap window (tapInterval).
 */
public final class LandingConfigApplier implements Function1<AdLandingPageConfig, Unit> {
    public final JsCallView webView;
    public final Object owner;
    public final int index;

    public LandingConfigApplier(JsCallView webView, Object owner, int index) {
        this.webView = webView;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public Unit invoke(AdLandingPageConfig config) {
        switch (index) {
            case 7:
                webView.gestureEnabled = config.clickJumpControlEnabled;
                webView.tapInterval = config.clickJumpInterval;
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
