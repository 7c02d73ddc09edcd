/*
 * Per-frame animator listener for CropMaskView. It linearly blends a start and an end rectangle by
 * the animator's current value and stores the result in the view's animatedRect. It then
 * invalidates the view so onDraw draws the new rectangle.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import java.util.Objects;

public final class RectAnimListener implements ValueAnimator.AnimatorUpdateListener {
 public RectF fromRect;
 public RectF toRect;
 public CropMaskView view;

 public RectAnimListener(CropMaskView view, RectF fromRect, RectF toRect){
   this.view = view;
   this.fromRect = fromRect;
   this.toRect = toRect;
 }

 @Override
 public final void onAnimationUpdate(ValueAnimator animation){
   Object value = animation.getAnimatedValue();
   // The animated value must be a Float; a null value makes requireNonNull throw with an empty
   // message.
   float progress = (Float)Objects.requireNonNull((Float)value, "");
   CropMaskView view = this.view;
   RectF from = this.fromRect;
   RectF to = this.toRect;
   // Each edge moves independently; for example, from left 100 to left 200 at progress 0.25 gives
   // 125.
   float left = from.left + (to.left - from.left) * progress;
   float top = from.top + (to.top - from.top) * progress;
   float right = from.right + (to.right - from.right) * progress;
   float bottom = from.bottom + (to.bottom - from.bottom) * progress;
   // A new RectF is created each frame rather than mutating the one the view may be drawing.
   RectF rect = new RectF(left, top, right, bottom);
   view.animatedRect = rect;
   CropMaskView invalidateTarget = this.view;
   // An exception from invalidate is printed and swallowed so the animation keeps running.
   try{
     invalidateTarget.invalidate();
   }catch(Exception e){
     e.printStackTrace();
   }
 }
}
