/*
 * Detaches a PunishWarningBanner from its parent once its animation ends or is cancelled, so the
 * banner never stays in the layout after the animation stops either way.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class AnimatorRemoveViewListener extends AnimatorListenerAdapter {
    public PunishWarningBanner banner;

    public AnimatorRemoveViewListener(PunishWarningBanner punishWarningBanner) {
        this.banner = punishWarningBanner;
    }

    /**
     * Cancel and end both remove the banner. Once it is removed, getParent returns null, so a
     * second callback for the same run does nothing.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        // A null parent, or one that is not a ViewGroup, means there is nothing to remove.
        ViewParent parent = this.banner.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(this.banner);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ViewParent parent = this.banner.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(this.banner);
        }
    }
}
