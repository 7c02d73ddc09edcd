/*
 * Item decoration that adds spacing above every item except the one at adapter position 0, so the
 * first row has no gap before it.
 */
package app.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 顶部空余的分割线；
 */
public final class TopSpacingDecoration extends ItemDecoration {
    public final int spacing;
    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void L(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull LayoutState layoutState) {
        int position = parent.getChildAdapterPosition(view);
        // Only position 0 leaves outRect untouched. Any other value, including NO_POSITION (-1),
        // gets the top spacing.
        if (position == 0) {
            return;
        }
        outRect.top = spacing;
    }
}
