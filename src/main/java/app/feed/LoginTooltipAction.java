/*
 * Adds an animated login tooltip to the ProfileTooltipPresenter's container when the priority
 * queue shows it, and tracks its first display. Each onShow creates a new LoginTooltipView, stores
 * it on the presenter and detaches it from any parent. It then anchors the view at the bottom
 * center of a RelativeLayout or FrameLayout container. onHide only passes a visibility flag back
 * to the presenter.
 */
package app.feed;

import Y.ProfileObserver;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class LoginTooltipAction implements PriorityQueueVisibilityCallback {

    public ProfileObserver presenter;

    public LoginTooltipAction(ProfileObserver presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onShow() {
        ProfileTooltipPresenter tooltipPresenter = (ProfileTooltipPresenter) this.presenter.target;
        ViewGroup viewGroup = tooltipPresenter.container;
        // With no container, nothing is created and the presenter's stored tooltip is left as it
        // was.
        if (viewGroup != null) {
            Context context = viewGroup.getContext();
            LoginTooltipView tooltipView = new LoginTooltipView(context, (byte) 0);
            tooltipPresenter.loginTooltip = tooltipView;
            ViewParent parent = tooltipView.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup parentGroup = (ViewGroup) parent;
            if (parentGroup != null) {
                parentGroup.removeView(tooltipView);
            }
            if (viewGroup instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Rules 12 and 14 are ALIGN_PARENT_BOTTOM and CENTER_HORIZONTAL.
                layoutParams.addRule(12);
                layoutParams.addRule(14);
                viewGroup.addView(tooltipView, layoutParams);
            } else if (viewGroup instanceof FrameLayout) {
                // Gravity 81 is BOTTOM (80) combined with CENTER_HORIZONTAL (1).
                viewGroup.addView(tooltipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 81));
            } else {
                // For other container types the view is not attached or animated, but it is still
                // stored on the presenter.
                return;
            }
            // The view moves from 0 to the converted value of -6 and back over 1500 ms, restarting
            // (mode 1) with no end (count -1).
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(tooltipView, "translationY", 0.0f, ValueWrapper.convert((Number) (-6)), 0.0f);
            tooltipView.animator = ofFloat;
            ofFloat.setDuration(1500);
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.setRepeatMode(1);
            ofFloat.setRepeatCount(-1);
            ofFloat.start();
            // The shown flag lets one view instance track its show only once.
            if (!tooltipView.shown) {
                tooltipView.shown = true;
                LoginTooltipView.trackShow("unlogin_camera_tooltip_show");
            }
        }
    }

    @Override
    public final void onHide() {
        ((ProfileTooltipPresenter) this.presenter.target).setLoginTooltipVisible(true);
    }
}
