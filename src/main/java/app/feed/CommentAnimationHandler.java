/*
 * Shows or hides a comment input bar's sticker button on the handler's looper. Message 0 hides the
 * button, message 1 pops it in with a bounce, and any other code is ignored.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class CommentAnimationHandler extends Handler {
   public CommentInputBarView host;

   public CommentAnimationHandler(CommentInputBarView host, Looper looper) {
      super(looper);
      this.host = host;
   }

   @Override
   public final void handleMessage(Message message) {
      CommentInputBarView panel;
      ScaleAnimation animation;
      int what = message.what;
      if (what != 0) {
         if (what == 1) {
            panel = this.host;
            // The visibility checks make a repeated show or hide a no-op, so a second show does
            // not restart the animation.
            if (panel.stickerButton.getVisibility() == View.GONE) {
               panel.stickerButton.setVisibility(View.VISIBLE);
               // Grows from zero to full size around the button's centre. Pivot type 1 measures
               // the pivot relative to the view itself.
               animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                                                          1, 0.5F, 1, 0.5F);
               animation.setDuration(250L);
               animation.setInterpolator(new BounceInterpolator());
               panel.stickerButton.startAnimation((Animation) animation);
            }
         }
      } else {
         panel = this.host;
         if (panel.stickerButton.getVisibility() == View.VISIBLE) {
            panel.stickerButton.setVisibility(View.GONE);
            // Drops the attached scale animation so a hidden button no longer holds it.
            panel.stickerButton.setAnimation((Animation) null);
         }
      }
   }
}
