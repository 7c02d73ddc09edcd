package app.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 左右两侧空出来的分割线；
 */
public final class EdgeSpacingDecoration extends ItemDecoration {
    public PanelRecyclerView host;

    public EdgeSpacingDecoration(@NonNull PanelRecyclerView host) {
        super();
        this.host = host;
    }

    @Override
    public void L(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull LayoutState state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The first item gets leadingSpacing on its leading side, which is the right side in RTL.
        if (position == 0) {
            if (host.isRtl()) {
                outRect.right = host.leadingSpacing;
            } else {
                outRect.left = host.leadingSpacing;
            }
        }
        // The last item gets trailingSpacing on its trailing side and returns early. Every other
        // item gets itemSpacing there. A single item takes both the first and last rules.
        if (position == parent.getAdapter().getItemCount() - 1) {
            if (host.isRtl()) {
                outRect.left = host.trailingSpacing;
            } else {
                outRect.right = host.trailingSpacing;
            }
            return;
        }
        if (host.isRtl()) {
            outRect.left = host.itemSpacing;
        } else {
            outRect.right = host.itemSpacing;
        }
    }
}
