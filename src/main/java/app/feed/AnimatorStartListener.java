/*
 * Reports to the owning container, when an animation starts, whether it enters editing, through
 * onEditingChanged: modes 2 and 3 send true, any other mode sends false.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorStartListener extends AnimatorListenerAdapter {
    public PhotoDescContainer owner;
    public int mode;

    public AnimatorStartListener(PhotoDescContainer photoDescContainer, int i) {
        this.owner = photoDescContainer;
        this.mode = i;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        // Example: mode 2 or 3 invokes onEditingChanged with true; mode 0 or 1 invokes it with
        // false.
        if (i == 2 || i == 3) {
            this.owner.onEditingChanged.invoke(Boolean.valueOf(true));
        } else {
            this.owner.onEditingChanged.invoke(Boolean.valueOf(false));
        }
    }
}
