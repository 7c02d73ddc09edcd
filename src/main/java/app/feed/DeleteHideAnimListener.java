/*
 * When the hide animation ends, hides the fragment's delete layout, sets its isDeleteHidden flag
 * to false and logs a debug line.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class DeleteHideAnimListener extends AnimatorListenerAdapter {
    public DraftListFragment fragment;

    public DeleteHideAnimListener(DraftListFragment draftListFragment) {
        this.fragment = draftListFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        DraftListFragment draftListFragment = this.fragment;
        // GONE is applied only at the end, so the layout stays on screen while the hide animation
        // plays.
        draftListFragment.deleteLayout.setVisibility(View.GONE);
        draftListFragment.isDeleteHidden = false;
        CreativeToolLog.debug("DraftLogicFragment", "hideDelete done");
    }
}
