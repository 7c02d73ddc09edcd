/*
 * Holds exactly one of a view Animation or an Animator, chosen by the constructor, and the other
 * field stays null. Each constructor rejects a null argument with IllegalStateException.
 */
package app.feed;

import android.animation.Animator;
import android.view.animation.Animation;

public final class AnimationHolder {
    public Animation animation;
    public Animator animator;

    public AnimationHolder(Animation animation) {
        this.animation = animation;
        if (animation == null) {
            throw new IllegalStateException("");
        }
    }

    public AnimationHolder(Animator animator) {
        this.animator = animator;
        if (animator == null) {
            throw new IllegalStateException("");
        }
    }
}
