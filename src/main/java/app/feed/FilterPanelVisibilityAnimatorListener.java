/*
 * Shows or hides a CameraFilterFragment's content container around an animation. When showing, the
 * view becomes visible as the animation starts; when hiding, it becomes GONE only once the
 * animation ends, so the whole animation stays on screen.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FilterPanelVisibilityAnimatorListener extends AnimatorListenerAdapter {
    public CameraFilterFragment fragment;
    public boolean show;

    public FilterPanelVisibilityAnimatorListener(CameraFilterFragment cameraFilterFragment, boolean z) {
        this.fragment = cameraFilterFragment;
        this.show = z;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View view;
        super.onAnimationEnd(animator);
        // A null container is skipped.
        if (!this.show && (view = this.fragment.contentContainer) != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        View view;
        super.onAnimationStart(animator);
        if (this.show && (view = this.fragment.contentContainer) != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
