/*
 * Item decoration that spaces single-span grid cells evenly. Each row keeps its outer edges flush,
 * and rows below the first get a top gap.
 */
package app.feed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class GridSpacingItemDecoration extends ItemDecoration {

  /**
   * Gap in pixels, used both between columns and between rows.
   */
  public final int spacing;

  public GridSpacingItemDecoration(int i) {
    this.spacing = i;
  }

  @Override
  public final void getItemOffsets(
      Rect rect, View view, RecyclerView recyclerView, LayoutState LayoutState) {
    GridLayoutManager.LayoutParams LayoutParams4Grid;
    SpanSizeLookup spanSizeLookup;
    LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Non-grid layout managers, or child views without grid layout params, get no offsets at all.
    boolean z = layoutManager instanceof GridLayoutManager;
    if (!z) {
      layoutManager = null;
    }
    GridLayoutManager gridLayoutManager2 = (GridLayoutManager) layoutManager;
    if (gridLayoutManager2 != null) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (!(layoutParams instanceof GridLayoutManager.LayoutParams)) {
        layoutParams = null;
      }
      LayoutParams4Grid = (GridLayoutManager.LayoutParams) layoutParams;
      if (LayoutParams4Grid != null
          && (spanSizeLookup = gridLayoutManager2.getSpanSizeLookup()) != null) {
        int LC = recyclerView.getChildAdapterPosition(view);
        int i2 = gridLayoutManager2.getSpanCount();
        // Full-width or multi-span cells, such as a footer, keep zero offsets.
        if (1 == LayoutParams4Grid.getSpanSize()) {
          int i3 = this.spacing;
          int i4 = LayoutParams4Grid.getSpanIndex();
          // The left and right insets split one gap between neighbours. With spacing 12 and 3
          // spans, index 0 gets left 0 and right 8, index 1 gets 4 and 4, and index 2 gets 8 and
          // 0. Each inner gap is therefore 12 and both edges are 0, with integer division rounding
          // down.
          rect.left = (i3 * i4) / i2;
          rect.right = i3 - ((i4 + 1) * i3) / i2;
          // Row 0 has no top inset, so the grid starts flush with its container.
          if (spanSizeLookup.getSpanGroupIndex(LC, i2) > 0) {
            rect.top = i3;
          }
        }
      }
    }
  }
}
