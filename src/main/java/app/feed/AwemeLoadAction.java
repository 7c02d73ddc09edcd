/*
 * Shows or hides the mute bar held by the ProfileTooltipPresenter that the observer targets, as
 * the priority queue calls onShow and onHide. The first onShow builds the bar from the presenter's
 * enter params and the stored Aweme, then shows it. Later calls reuse that bar, point it at the
 * stored Aweme and show it only if it is not already showing. The bar is stored on the presenter,
 * so onHide hides the same instance.
 */
package app.feed;

import Y.ProfileObserver;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Pair;

public final class AwemeLoadAction implements PriorityQueueVisibilityCallback {

    public ProfileObserver presenter;

    public Aweme aweme;

    public AwemeLoadAction(ProfileObserver presenter, Aweme aweme) {
        this.presenter = presenter;
        this.aweme = aweme;
    }

    @Override
    public final void onShow() {
        ProfileTooltipPresenter tooltipPresenter = (ProfileTooltipPresenter) this.presenter.target;
        Aweme currentAweme = this.aweme;
        // The bar is built only when none exists yet; after that the existing instance is updated
        // instead.
        if (tooltipPresenter.muteBar == null) {
            MuteBarBuilder muteBarConfig = new MuteBarBuilder();
            muteBarConfig.enterParams = tooltipPresenter.enterParams;
            muteBarConfig.aweme = currentAweme;
            muteBarConfig.listener = new SwitchTabAction();
            // The tap listener and the enter_from extra are fixed at build time, so they do not
            // change for a bar that already exists.
            muteBarConfig.extras = MapUtils.mapOf(new Pair<>("enter_from", "personal_homepage"));
            tooltipPresenter.muteBar = new MuteBarPresenter(muteBarConfig, (byte) 0);
            MuteBarPresenter muteBar = tooltipPresenter.muteBar;
            if (muteBar != null) {
                muteBar.show();
                return;
            }
            return;
        }
        MuteBarPresenter muteBar2 = tooltipPresenter.muteBar;
        if (muteBar2 != null) {
            muteBar2.setAweme(currentAweme);
        }
        MuteBarPresenter muteBar3 = tooltipPresenter.muteBar;
        if (muteBar3 == null || !muteBar3.isShowing()) {
            MuteBarPresenter muteBar4 = tooltipPresenter.muteBar;
            if (muteBar4 != null) {
                muteBar4.show();
            }
        }
    }

    @Override
    public final void onHide() {
        MuteBarPresenter muteBar = ((ProfileTooltipPresenter) this.presenter.target).muteBar;
        if (muteBar != null) {
            muteBar.hide();
        }
    }
}
