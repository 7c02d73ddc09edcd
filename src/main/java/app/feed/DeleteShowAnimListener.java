/*
 * When the show animation starts, makes the fragment's delete layout visible and logs a debug
 * line.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class DeleteShowAnimListener extends AnimatorListenerAdapter {
    public DraftListFragment fragment;

    public DeleteShowAnimListener(DraftListFragment draftListFragment) {
        this.fragment = draftListFragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        DraftListFragment draftListFragment = this.fragment;
        // VISIBLE is set at the start rather than the end, so the layout can be seen for the whole
        // show animation.
        draftListFragment.deleteLayout.setVisibility(View.VISIBLE);
        CreativeToolsLogger.debug("DraftLogicFragment", "showDelete done");
    }
}
