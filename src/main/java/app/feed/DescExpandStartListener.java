/*
 * Lays out the feed description when an animation starts, choosing between a collapsed view with
 * an expand control and the full text. It caps the view at 12 lines, binds the
 * marketplace-decorated text and its extras, then compares the measured line count with the limit
 * from ConfigValue2. Mode 2 works on the original description and its ellipsized form. Any other
 * mode works on the translated description and stores its line count on the aweme for
 * DescExpandAnimListener. Each path ends by refreshing extras from the presenter's description
 * view and reapplying the layout.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ss.android.ugc.aweme.feed.ui.CollapsedLinesRefresher;
import com.ss.android.ugc.aweme.feed.ui.ExpandedLinesRefresher;
import com.ss.android.ugc.aweme.feed.ui.TextLineMeasurer;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

public final class DescExpandStartListener extends AnimatorListenerAdapter {
   public DescPresenter presenter;
   public ExpandableTextView textView;
   public String text;
   /**
    * Text-extra items, used for both the initial extras and the final updateExtras call.
    */
   public List items;
   /**
    * 2 selects the original-description path, and any other value the translated one.
    */
   public int mode;

   public DescExpandStartListener(
      DescPresenter presenter, ExpandableTextView textView, String text, List items, int mode) {
      this.presenter = presenter;
      this.textView = textView;
      this.text = text;
      this.items = items;
      this.mode = mode;
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      this.textView.setMaxLines(12);
      CharSequence desc = MarketplaceTextHelper.INSTANCE.withMarketplaceText(this.text, this.presenter.aweme);
      this.presenter.lengthDetector.recordLength(desc.length());
      this.presenter.bindDesc(desc);
      this.textView.setTextExtras(MarketplaceTextHelper.getExtraStructs(this.items, this.presenter.aweme, true, this.text, 200, this.presenter.getDescWidth()));
      int maxLines = ConfigValue2.get();
      if(this.mode == 2) {
         // A description that differs from its ellipsized form is treated as needing the expand
         // control, without checking line counts.
         if(!this.presenter.aweme.desc.equals(this.presenter.aweme.getEllipsizeDesc())) {
            this.presenter.expandView.setVisibility(View.VISIBLE);
            this.presenter.expandView.setText(R.string.d7z);
            this.presenter.bindDesc(this.presenter.aweme.getProcessedDesc());
            this.textView.post(new ExpandedLinesRefresher(this.presenter, this.textView));
         } else {
            int lineCount;
            // TextView reports 0 lines before it has a layout, and falling back to the limit then
            // counts as fitting. For example, with a limit of 3, a count of 0 becomes 3 and the
            // lines are reset, while a count of 5 takes the collapse path.
            if(this.textView.getLineCount() == 0) {
               lineCount = maxLines;
            } else {
               lineCount = this.textView.getLineCount();
            }

            if(lineCount > maxLines) {
               DescPresenter.calculateLines(this.presenter, this.textView, lineCount, maxLines, this.mode);
               this.presenter.expandView.setVisibility(View.VISIBLE);
               this.presenter.expandView.setText(R.string.d7z);
               this.presenter.bindDesc(this.presenter.aweme.getProcessedDesc());
               this.textView.post(new CollapsedLinesRefresher(this.presenter, this.textView));
            } else {
               DescPresenter.resetLines(this.presenter, this.textView);
            }
         }
      } else {
         int lineCount;
         if(this.textView.getLineCount() == 0) {
            lineCount = maxLines;
         } else {
            lineCount = this.textView.getLineCount();
         }

         if(lineCount > maxLines) {
            if(this.presenter.aweme.transDesc == null) {
               DescPresenter.calculateLines(this.presenter, this.textView, lineCount, maxLines, this.mode);
            }

            this.presenter.bindDesc(this.presenter.aweme.transDesc);
            // The stored count is what DescExpandAnimListener restores when an expansion finishes.
            if(lineCount != this.presenter.aweme.transDescLines) {
               this.presenter.aweme.transDescLines = lineCount;
            }

            // With the flag on, more than 12 lines caps the view at a maximum of 12 rather than a
            // fixed count; otherwise exactly the stored count is shown.
            if(DescLimitFlag.isDescLimitEnabled(this.presenter.aweme) && this.presenter.aweme.transDescLines > 12) {
               this.textView.setMaxLines(12);
            } else {
               this.textView.setLines(this.presenter.aweme.transDescLines);
            }

            this.textView.post(new TextLineMeasurer(this.presenter, this.textView, lineCount));
            this.presenter.expandView.setVisibility(View.VISIBLE);
            this.presenter.expandView.setText(R.string.d7z);
         } else {
            DescPresenter.resetLines(this.presenter, this.textView);
         }
      }

      this.presenter.updateExtras(this.items, this.presenter.descView.getText(), this.textView);
      this.presenter.applyLayout(this.textView);
   }
}
