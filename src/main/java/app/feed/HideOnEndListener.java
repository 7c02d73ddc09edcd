/*
 * Makes the fragment's root view INVISIBLE when the animation ends. Unlike GONE, INVISIBLE keeps
 * the view's place in the layout.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    // field: holder : MediaAlbumFragment
    public MediaAlbumFragment holder;

    public HideOnEndListener(MediaAlbumFragment holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.holder.rootView.setVisibility(View.INVISIBLE);
    }
}
