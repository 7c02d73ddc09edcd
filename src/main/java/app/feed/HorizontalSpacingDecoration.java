/*
 * Sets every item's right offset to spacing pixels, the last item included, and leaves the other
 * sides of outRect untouched.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts padding to the right
 */
public final class HorizontalSpacingDecoration extends ItemDecoration {
    public final int spacing;

    public HorizontalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildAdapterPosition(view);
        outRect.right = spacing;
    }
}
