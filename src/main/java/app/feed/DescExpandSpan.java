/*
 * Clickable span in the description text that moves the view between its collapsed and expanded
 * heights. A click rebinds the saved text through DescPresenter and, when the limit flag is on,
 * refreshes its extras from TranslationCache. It then plays a height animation together with a
 * delayed animation of the expand control. Presenter, text and expanded flag are held only weakly,
 * so a click after any of them is collected does nothing.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.feed.ui.HeightAnimatorListener;
import com.ss.android.ugc.aweme.feed.ui.VisibleHeightAnimatorListener;

import java.lang.ref.WeakReference;

public final class DescExpandSpan extends ClickableSpan {
   public WeakReference<DescPresenter> presenterRef;
   public WeakReference<SpannableStringBuilder> textRef;
   public WeakReference<Boolean> expandedRef;

   /**
    * The byte argument is ignored, and the three references are kept as given.
    */
   public DescExpandSpan(WeakReference presenter, WeakReference text, WeakReference expanded, byte unused) {
      presenterRef = presenter;
      textRef = text;
      expandedRef = expanded;
   }

   @Override
   public final void onClick(View view) {
      if(presenterRef.get() != null && expandedRef.get() != null && textRef.get() != null) {
         DescPresenter presenter = presenterRef.get();
         presenter.bindDesc(textRef.get());
         if(DescLimitFlag.isDescLimitEnabled(presenter.aweme)) {
            TranslationEntry entry = TranslationCache.getInstance().getEntry(presenter.aweme.aid);
            if(entry != null) {
               presenter.updateExtras(entry.textExtras, textRef.get(), presenter.descView);
            }
         }

         presenter.expandView.setVisibility(View.VISIBLE);
         ValueAnimator heightAnimator;
         // The flag picks the direction: true animates collapsedHeight to expandedHeight, false
         // the reverse.
         if(expandedRef.get().booleanValue()) {
            heightAnimator = ValueAnimator.ofInt(presenter.collapsedHeight, presenter.expandedHeight);
         } else {
            heightAnimator = ValueAnimator.ofInt(presenter.expandedHeight, presenter.collapsedHeight);
         }

         heightAnimator.addUpdateListener(new HeightAnimatorListener(presenter));
         heightAnimator.addListener(new DescExpandAnimListener(this, presenter));
         // Runs from 0 to the control's current height over 100 ms, starting 150 ms in, so it ends
         // 250 ms after the set starts; the height animator keeps the ValueAnimator default
         // duration.
         ValueAnimator expandViewAnimator = ValueAnimator.ofInt(0, presenter.expandView.getHeight());
         expandViewAnimator.addUpdateListener(new VisibleHeightAnimatorListener(presenter));
         expandViewAnimator.setDuration(100L);
         expandViewAnimator.setStartDelay(150L);
         AnimatorSet set = new AnimatorSet();
         set.playTogether(heightAnimator, expandViewAnimator);
         set.start();
      }

   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      // The link is drawn with no underline.
      ds.setColor(Color.WHITE);
      ds.setUnderlineText(false);
   }
}
