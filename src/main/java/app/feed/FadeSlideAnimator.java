/*
 * Animates a bubble view in or out by fading its alpha and sliding it vertically by 15 dp over a
 * fixed 200 ms. show and showWithCallback first cancel and replace any running AnimatorSet.
 * animate then plays the alpha and translationY animators together. hide cancels the set and drops
 * it.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

public final class FadeSlideAnimator implements BubbleDisplay {
  public AnimatorSet animatorSet;
  public final Context context;
  public final BubblePopupHost host;
  public ObjectAnimator mAlpha;
  public float offset;
  public ObjectAnimator translation;

  public FadeSlideAnimator(Context context, BubblePopupHost host) {
    super();
    this.context = context;
    this.host = host;
    // Starts as 15 dp in pixels; each animate call overwrites it with the signed distance it used.
    this.offset = ((float)DensityUtil.dpToPx(context, 15.0f));
  }

  private final void animate(View view, int gravity, final boolean show, final OnFinishCallback callback) {
    float f = 1.0f;
    this.mAlpha = ObjectAnimator.ofFloat(view, "alpha", new float[]{(show ? 0f : f), (show ? f : 0f)});
    float distance;
    // slide from below when anchored at the bottom, from above otherwise
    switch(gravity) {
      // 0x50 is Gravity.BOTTOM. Example: at density 2, 15 dp is 30 px, so for BOTTOM a show runs
      // translationY from -30 to 0 and moves down into place; for any other gravity it runs from
      // 30 to 0.
      case 0x50: {
        distance = -(((float)DensityUtil.dpToPx(this.context, 15.0f)));
      } break;
      default:
        distance = ((float)DensityUtil.dpToPx(this.context, 15.0f));
    }
    this.offset = distance;
    this.translation = ObjectAnimator.ofFloat(view, "translationY", new float[]{(show ? distance : 0.0f), (show ? 0.0f : distance)});
    if(this.animatorSet != null) {
      AnimatorSet.Builder play = this.animatorSet.play(this.mAlpha);
      if(play != null) {
        play.with(this.translation);
      }
    }
    if(this.animatorSet != null) {
      this.animatorSet.setDuration(200L);
    }
    if(this.animatorSet != null) {
      // A show passes a null callback; the listener also receives the direction and the view.
      this.animatorSet.addListener(((Animator.AnimatorListener)new VisibilityAnimatorListener(this, show, view, callback)));
    }
    if(this.animatorSet != null) {
      this.animatorSet.start();
    }
  }

  private final void cancelAnimations() {
    // On first use only a new set is made. Later calls remove listeners before cancelling, so the
    // replaced animation's end handling does not run.
    if(this.animatorSet == null) {
      this.animatorSet = (AnimatorSet)new AnimatorSet();
      return;
    }
    if(((Animator)this.animatorSet) != null) {
      ((Animator)this.animatorSet).removeAllListeners();
    }
    if(this.animatorSet != null) {
      this.animatorSet.cancel();
    }
    this.animatorSet = (AnimatorSet)new AnimatorSet();
  }

  @Override public final void hide() {
    if(((Animator)this.animatorSet) != null) {
      ((Animator)this.animatorSet).removeAllListeners();
    }
    if(this.animatorSet != null) {
      this.animatorSet.cancel();
    }
    this.animatorSet = null;
  }

  @Override public final void show(View view, int i) {
    this.cancelAnimations();
    this.animate(view, i, true, null);
  }

  @Override public final void showWithCallback(View view, int i, OnFinishCallback onFinishCallback) {
    this.cancelAnimations();
    this.animate(view, i, false, onFinishCallback);
  }
}
