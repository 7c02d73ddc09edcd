/*
 * Defers lazy loading while the thumbnail list moves. State 0, RecyclerView.SCROLL_STATE_IDLE,
 * runs the adapter's loadLazyCachedData; dragging or settling marks lazyLoadPending instead.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerScrollListener {
    public MediaThumbnailAdapter owner;

    public ScrollStateListener(MediaThumbnailAdapter mediaThumbnailAdapter) {
        this.owner = mediaThumbnailAdapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == 0) {
            this.owner.loadLazyCachedData();
        } else {
            this.owner.lazyLoadPending = true;
        }
    }
}
