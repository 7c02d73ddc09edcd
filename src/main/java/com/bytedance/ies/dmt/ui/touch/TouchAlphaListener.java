/*
 * Touch listener that fades a fixed group of views together. A press animates every view with the
 * pressed flag true, and a release or cancel animates them with false. All views use the same
 * alpha value. The event is never consumed.
 */
package com.bytedance.ies.dmt.ui.touch;

import app.feed.ViewAlpha;

import android.view.MotionEvent;
import android.view.View;

public final class TouchAlphaListener implements View.OnTouchListener {
   public final float alpha;
   public final View[] views;

   public TouchAlphaListener(View[] views, float alpha) {
      this.views = views;
      this.alpha = alpha;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      View[] targets = this.views;
      float alphaValue = this.alpha;
      int action = event.getAction();
      // 0 = down, 1 = up, 3 = cancel
      if (action != 0) {
         // Any other action, such as a move, leaves the views unchanged.
         if (action == 1 || action == 3) {
            View[] released = targets;
            int count = targets.length;

            for (int i = 0; i < count; ++i) {
               ViewAlpha.animateAlpha(false, released[i], alphaValue);
            }
         }
      } else {
         View[] pressed = targets;
         int count = targets.length;

         for (int i = 0; i < count; ++i) {
            ViewAlpha.animateAlpha(true, pressed[i], alphaValue);
         }
      }

      // Returning false leaves the event unconsumed, so the touched view's own click handling
      // still runs.
      return false;
   }
}
