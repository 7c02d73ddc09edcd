/*
 * Finishes the description expand or collapse animation that DescExpandSpan starts on its height
 * animator. At start it sets the expand control's label from the span's expanded flag and hides
 * the control. At end it fixes the description view's line count, then shows the control again.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.feed.ui.LineCountSyncTask;
import com.zhiliaoapp.musically.tg.R;

public final class DescExpandAnimListener extends AnimatorListenerAdapter {
   /**
    * Read on every callback, and its expanded flag picks both the label and the end layout.
    */
   public DescExpandSpan span;
   public DescPresenter presenter;

   public DescExpandAnimListener(DescExpandSpan span, DescPresenter presenter) {
      this.span = span;
      this.presenter = presenter;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      if(this.span.expandedRef.get().booleanValue()) {
         // A stored count of 0 means none is known, so it is synced on a posted task. With the
         // limit flag on, counts of 12 or more are capped at 12 lines.
         if(this.presenter.aweme.transDescLines != 0) {
            if(!DescLimitFlag.isDescLimitEnabled(this.presenter.aweme) || this.presenter.aweme.transDescLines < 12) {
               this.presenter.descView.setLines(this.presenter.aweme.transDescLines);
            } else {
               this.presenter.descView.setLines(12);
            }
         } else {
            this.presenter.descView.post(new LineCountSyncTask(this.presenter));
         }
      } else {
         this.presenter.applyLayout(this.presenter.descView);
         this.presenter.descView.setLines(ConfigValue2.get());
      }

      this.presenter.expandView.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      // A true flag means the height animator is expanding, which is the same direction
      // DescExpandSpan chose from this flag.
      if(this.span.expandedRef.get().booleanValue()) {
         this.presenter.expandView.setText(R.string.d7z);
      } else {
         this.presenter.expandView.setText(R.string.d80);
      }

      this.presenter.expandView.setVisibility(View.INVISIBLE);
   }
}
