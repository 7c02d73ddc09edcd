/*
 * Supplies an Animator for a given integer animation id; implementations decide the mapping.
 */
package app.feed;

import android.animation.Animator;

public interface AnimatorFactory {
    Animator createAnimator(int animId);
}
