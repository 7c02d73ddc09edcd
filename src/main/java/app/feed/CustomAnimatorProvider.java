package app.feed;

import android.animation.Animator;

/** A fragment that supplies its own transition animator; null falls back to the transaction's animation ids. */
public interface CustomAnimatorProvider {
    Animator provideAnimator(AnimationType type);
}
