/*
 * Animates a bubble view in or out by scaling it on both axes around the edge that faces its
 * anchor. Each entry point first runs computePivot, which cancels and replaces the previous
 * AnimatorSet and sets the pivot from the gravity. animate then builds the scaleX and scaleY
 * animators, plays them together and starts the set. hide cancels any running set and drops it.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class BubbleScaleAnimator implements BubbleDisplay {
  public AnimatorSet animatorSet;
  public final long hideDuration;
  public final BubblePopupHost host;
  public int pivotX;
  public int pivotY;
  public ObjectAnimator scaleX;
  public ObjectAnimator scaleY;
  public final long showDuration;

  /**
   * showDuration is used when scaling in and hideDuration when scaling out.
   */
  public BubbleScaleAnimator(long l, long l2, BubblePopupHost host) {
    super();
    this.showDuration = l;
    this.hideDuration = l2;
    this.host = host;
  }

  private final void animate(View view, final boolean show, final OnFinishCallback callback) {
    float f = 1.0f;
    // Scaling in runs from 0 to 1 and scaling out from 1 to 0, the same on both axes.
    this.scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{(show ? 0.0f : f), (show ? f : 0.0f)});
    this.scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{(show ? 0.0f : f), (show ? f : 0.0f)});
    if(this.animatorSet != null) {
      AnimatorSet.Builder play = this.animatorSet.play(this.scaleX);
      if(play != null) {
        play.with(this.scaleY);
      }
    }
    AnimatorSet set = this.animatorSet;
    if(set != null) {
      long duration;
      if(show) {
        duration = this.showDuration;
      }
      else {
        duration = this.hideDuration;
      }
      set.setDuration(duration);
    }
    if(this.animatorSet != null) {
      // The listener receives the direction, the view and the callback; scaling in passes a null
      // callback.
      this.animatorSet.addListener(((Animator.AnimatorListener)new VisibilityAnimListener(this, show, view, callback)));
    }
    if(this.animatorSet != null) {
      this.animatorSet.start();
    }
  }

  private final void computePivot(View view, int gravity) {
    if(this.animatorSet == null) {
      this.animatorSet = (AnimatorSet)new AnimatorSet();
    }
    else {
      // Listeners are removed before cancel so that the replaced set's end handling does not run
      // for an animation that is being discarded.
      if(((Animator)this.animatorSet) != null) {
        ((Animator)this.animatorSet).removeAllListeners();
      }
      AnimatorSet set = this.animatorSet;
      if(set != null) {
        set.cancel();
      }
      this.animatorSet = (AnimatorSet)new AnimatorSet();
    }
    if(view instanceof BubbleLayout) {
      BubbleLayout b = (BubbleLayout) view;
      // scale from the edge that faces the anchor
      switch(gravity) {
        case 3: {
          // Example: for Gravity.LEFT (3) with x 10, measured width 200, y 5 and clampedRadius 12,
          // the pivot is (210, 17), which is the right edge near the top.
          this.pivotX = ((int)(b.getX() + ((float)b.getMeasuredWidth())));
          this.pivotY = ((int)(b.getY() + ((float)b.clampedRadius())));
        } break;
        case 5: {
          this.pivotX = ((int)b.getX());
          this.pivotY = ((int)(b.getY() + ((float)b.clampedRadius())));
        } break;
        case 48: {
          this.pivotX = ((int)(b.getX() + ((float)b.clampedRadius())));
          this.pivotY = ((int)(b.getY() + ((float)b.getMeasuredHeight())));
        } break;
        case 80: {
          this.pivotX = ((int)(b.getX() + ((float)b.clampedRadius())));
          this.pivotY = ((int)b.getY());
        } break;
      }
      // For a gravity outside the four cases, the pivot fields keep their earlier values (0 on
      // first use) and are applied anyway.
      view.setPivotY(((float)this.pivotY));
      view.setPivotX(((float)this.pivotX));
    }
  }

  @Override public final void hide() {
    // Same teardown as in computePivot, but the set is left null; animate skips every step while
    // the set is null, which the entry points avoid by calling computePivot first.
    if(((Animator)this.animatorSet) != null) {
      ((Animator)this.animatorSet).removeAllListeners();
    }
    if(this.animatorSet != null) {
      this.animatorSet.cancel();
    }
    this.animatorSet = null;
  }

  @Override public final void show(View view, int i) {
    this.computePivot(view, i);
    this.animate(view, true, null);
  }

  @Override public final void showWithCallback(View view, int i, OnFinishCallback onFinishCallback) {
    this.computePivot(view, i);
    // Passes show as false, so this scales the view out and hands the callback to the listener.
    this.animate(view, false, onFinishCallback);
  }
}
