/*
 * Shows only its inflated layout; bind ignores the item, so every row looks the same.
 */
package app.feed;

import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

public final class ComparableItemBlankViewHolder extends AdCommentViewHolder {
   public ComparableItemBlankViewHolder(ViewGroup parent) {
      super(ThemedInflater.inflateWithTheme(parent, R.layout.vi));
   }

   @Override
   public final void bind(ItemComparable item) {
   }
}
