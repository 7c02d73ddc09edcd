/*
 * RecyclerView decoration that adds the given spacing, in pixels, to the right of every item and
 * nothing on the other sides.
 */
package app.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   public SpacingItemDecoration(int spacing) {
      super();
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // Only the right edge gets spacing, including for the last item and in right-to-left
      // layouts.
      outRect.set(0, 0, this.spacing, 0);
   }
}
