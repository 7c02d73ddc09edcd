package app.feed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the horizontal scroll of a ClipTrimView's frame list: the scrolled distance moves the
 * timeline offset, so the selected time range and the masks beside the handles follow it.
 */
public final class ClipScrollListener extends RecyclerScrollListener {
    public final ClipTrimView owner;

    public ClipScrollListener(ClipTrimView owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0) {
            return;
        }
        owner.startOffset += dx;
        owner.updateSelectedRange();
        owner.setLeftMask();
        owner.setRightMask();
    }
}
