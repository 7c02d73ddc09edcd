/*
 * An animator listener that makes showView visible when the animation starts. At the end it sets
 * hideView invisible only when the flag is false, and then always calls onEnd with the animator.
 * ViewAnimations passes the direction flag as hideWhenAnimationFinish.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FadeListener extends AnimatorListenerAdapter {
    public View hideView;
    public boolean hideWhenAnimationFinish;
    public Function1<? super Animator, Unit> onEnd;
    public View showView;

    public FadeListener(View view, boolean z, View view2, Function1<? super Animator, Unit> function1) {
        this.showView = view;
        this.hideWhenAnimationFinish = z;
        this.hideView = view2;
        this.onEnd = function1;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // With the flag false, which ViewAnimations uses when sliding out, hideView is left
        // INVISIBLE so it keeps its layout space.
        if (!this.hideWhenAnimationFinish) {
            this.hideView.setVisibility(View.INVISIBLE);
        }
        this.onEnd.invoke(animator);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.showView.setVisibility(View.VISIBLE);
    }
}
