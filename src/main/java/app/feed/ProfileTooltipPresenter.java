package app.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

/**
 * The profile page's bottom tips: the mute bar for an aweme (AwemeLoadAction), the login tooltip
 * for a logged-out user (LoginTooltipAction) and the phone-bind tip (TooltipShowAction,
 * PhoneBindClickAction). PriorityCallbackQueue shows one of them at a time; the actions reach
 * this presenter through ProfileObserver.target.
 */
public final class ProfileTooltipPresenter {
    /** The profile page whose view model store holds the phone-bind view model. */
    public final Fragment fragment;
    /** Where the login tooltip is added (a FrameLayout or RelativeLayout), or null. */
    public ViewGroup container;
    /** The phone-bind tip view, or null when the page has none. */
    public View phoneBindView;
    /** Enter params of the profile page, passed to the mute bar. */
    public Map<String, String> enterParams;
    /** Built on the first mute-bar show and kept across hides. */
    public MuteBarPresenter muteBar;
    /** The login tooltip currently added to the container. */
    public LoginTooltipView loginTooltip;
    /** Whether the phone-bind tip was shown to the user. */
    public boolean phoneBindShown;

    public ProfileTooltipPresenter(Fragment fragment, ViewGroup container, View phoneBindView) {
        this.fragment = fragment;
        this.container = container;
        this.phoneBindView = phoneBindView;
    }

    public final PhoneBindViewModel getPhoneBindViewModel() {
        return new ViewModelProvider(fragment).get(PhoneBindViewModel.class);
    }

    public final void setPhoneBindShown(boolean shown) {
        this.phoneBindShown = shown;
    }

    /**
     * Hides the phone-bind tip view. Callers pass true when the queue displaced the tip (onHide)
     * and false when the user dismissed it; the view is hidden in both cases.
     */
    public final void setPhoneBindVisible(boolean displaced) {
        if (phoneBindView != null) {
            phoneBindView.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the login tooltip and stops its animation. The only caller (LoginTooltipAction's
     * onHide) passes true.
     */
    public final void setLoginTooltipVisible(boolean displaced) {
        LoginTooltipView tooltip = this.loginTooltip;
        if (tooltip != null) {
            if (tooltip.animator != null) {
                tooltip.animator.cancel();
            }
            if (tooltip.getParent() instanceof ViewGroup) {
                ((ViewGroup) tooltip.getParent()).removeView(tooltip);
            }
            this.loginTooltip = null;
        }
    }
}
