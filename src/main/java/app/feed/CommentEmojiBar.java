/*
 * Lays out a horizontal row of tappable emoji previews taken from SystemEmojiManager. The
 * constructor filters the emoji list and keeps nine non-empty previews. It then adds one equally
 * weighted TextView per emoji, with the text run through TextCache. The bar remembers whether
 * EmojiTextProcessor was enabled when it was built. setVisibility converts the text again once the
 * processor becomes enabled and the bar is shown.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CommentEmojiBar extends LinearLayout {
   /**
    * Snapshot of EmojiTextProcessor.enabled, compared later to detect when emoji rendering has
    * switched on since the last check.
    */
   public boolean enabled;
   public final List<String> emojis;

   public CommentEmojiBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.enabled = EmojiTextProcessor.enabled;
      Iterable emojiInfos = SystemEmojiManager.INSTANCE.getEmojisFiltered(2, this.enabled);
      Collection<String> previews = new ArrayList<>(CollectionSizeHintUtils.collectionSizeOrDefault(emojiInfos, 10));

      for (EmojiInfo info : (Iterable<EmojiInfo>) emojiInfos) {
         String preview = info.getPreviewOrFirstEmoji();
         // A missing preview becomes an empty string here, and the next loop drops it.
         if (preview == null) {
            preview = "";
         }

         previews.add(preview);
      }

      Collection<String> nonEmpty = new ArrayList<>();

      for (String preview : previews) {
         // Only non-empty previews may take a slot in the row.
         if (preview.length() > 0) {
            nonEmpty.add(preview);
         }
      }

      // Keeps the first nine previews. subList needs at least nine entries and throws
      // IndexOutOfBoundsException on a shorter list. The result is a view backed by the filtered
      // list.
      this.emojis = ((List<String>) nonEmpty).subList(0, 9);
      this.setOrientation(LinearLayout.HORIZONTAL);
      this.setGravity(Gravity.CENTER_VERTICAL);

      for (String emoji : this.emojis) {
         TextView textView = new TextView(context);
         textView.setTextColor(Color.BLACK);
         textView.setText(TextCache.convert((CharSequence) emoji));
         textView.setGravity(Gravity.CENTER_HORIZONTAL);
         // Text size and cell width are scaled by ScreenAdapter from base values of 40 and 80.
         // Weight 1 then shares any spare width evenly across the cells.
         textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenAdapter.adaptWidth(context, 40.0F));
         textView.setOnClickListener(new SharedViewClickDispatcher(context, 45));
         int width = (int) ScreenAdapter.adaptWidth(context, 80.0F);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
         params.weight = 1.0F;

         this.addView(textView, params);
      }

   }

   @Override
   public final void setVisibility(int visibility) {
      super.setVisibility(visibility);
      // 0 is View.VISIBLE; making the bar gone or invisible never converts the text again.
      if (visibility == 0) {
         boolean wasEnabled = this.enabled;
         this.enabled = EmojiTextProcessor.enabled;
         // Re-render the emoji text once the processor becomes available
         if (!wasEnabled && this.enabled) {
            for (int index = 0, count = this.getChildCount(); index < count; ++index) {
               View child = this.getChildAt(index);
               if (!(child instanceof TextView)) {
                  child = null;
               }

               TextView textView = (TextView) child;
               if (textView != null) {
                  CharSequence text = textView.getText();
                  CharSequence converted = TextCache.convert(text);
                  textView.setText(converted);
               }
            }
         }
      }

   }
}
