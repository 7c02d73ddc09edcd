package app.feed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal spacing for the photo album list. The first and last items get the
 * edge spacing on their outer side, which depends on the layout direction.
 */
public final class AlbumSpacingDecoration extends ListItemDecoration {

    public PhotoDescContainer container;
    /** Spacing between items. */
    public int leftStart;
    /** Spacing at the outer edge of the first and last items. */
    public int rightEnd;

    public AlbumSpacingDecoration(PhotoDescContainer container, int leftStart, int rightEnd) {
        this.container = container;
        this.leftStart = leftStart;
        this.rightEnd  = rightEnd;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, LayoutState state) {
        int position = parent.getChildAdapterPosition(view);
        // A position of -1 returns early and leaves outRect as it was passed in.
        if (position == -1) return;

        // The first and last items both read the direction from the list's context.
        if (position == 0) {
            if (RtlUtils.isContextRtl(container.albumList.getContext())) {
                // In RTL the first item sits at the right edge, so its right side gets the edge
                // spacing.
                outRect.set(leftStart, 0, rightEnd, 0);
            } else {
                outRect.set(rightEnd, 0, leftStart, 0);
            }
        } else if (position == container.albumAdapter.getItemCount() - 1) {
            if (RtlUtils.isContextRtl(container.albumList.getContext())) {
                outRect.set(rightEnd, 0, leftStart, 0);
            } else {
                outRect.set(leftStart, 0, rightEnd, 0);
            }
        } else {
            outRect.set(leftStart, 0, leftStart, 0);
        }
    }
}
