/*
 * Animator listener that, when an animation ends, clears the tag of the RecordFragment's surface
 * callback holder view and hides it with GONE.
 */
package app.feed;

import Y.ChangeObserver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewOnEndListener extends AnimatorListenerAdapter {
    /**
     * holder.target must be a RecordFragment, because it is cast on each end event.
     */
    public ChangeObserver holder;

    public HideViewOnEndListener(ChangeObserver changeObserver) {
        this.holder = changeObserver;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ((RecordFragment) this.holder.target).getSurfaceCallbackHolder().setTag(null);
        ((RecordFragment) this.holder.target).getSurfaceCallbackHolder().setVisibility(View.GONE);
    }
}
