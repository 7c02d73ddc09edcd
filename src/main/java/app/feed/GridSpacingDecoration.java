/*
 * Item decoration that spaces a 4-column grid evenly. It splits each item's left and right offsets
 * so every column ends up the same width, and it adds spacing above every row except the first.
 */
package app.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 网格视图配置，处理分割线逻辑；
 */
public final class GridSpacingDecoration extends ItemDecoration {

    public int spacing;
    /**
     * 网格数目
     */
    public int spanCount = 4;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void L(Rect outRect, View view, RecyclerView parent, LayoutState state) {
        int position = parent.getChildAdapterPosition(view);
        int cell = position % spanCount;
        // For spacing 12 and cell 1, left is 12*1/4 = 3 and right is 12 - 2*12/4 = 6. One cell's
        // right plus the next cell's left always adds up to spacing, for example 6 + 6.
        outRect.left = spacing * cell / spanCount;
        outRect.right = spacing - (cell + 1) * spacing / spanCount;
        if (position >= spanCount)
            outRect.top = spacing;
    }
}
