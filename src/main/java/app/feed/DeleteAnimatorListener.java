package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Makes the draft list's delete bar visible as its slide-in animation starts. */
public final class DeleteAnimatorListener extends AnimatorListenerAdapter {
    public final DraftListFragment fragment;

    public DeleteAnimatorListener(DraftListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.deleteLayout.setVisibility(View.VISIBLE);
    }
}
