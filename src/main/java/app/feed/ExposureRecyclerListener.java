/*
 * After each scroll, sends the first and last visible positions of a list that is visible and at
 * least partly on screen to an exposure tracker.
 */
package app.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ExposureRecyclerListener extends RecyclerScrollListener {
    public ExposureTracker tracker;

    public ExposureRecyclerListener(ExposureTracker tracker) {
        this.tracker = tracker;
    }

    @Override // app.feed.RecyclerScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!ViewUtils.isVisible(recyclerView)) {
            return;
        }
        // Casts without a type check, so the list must use a LinearLayoutManager or this throws
        // ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            // -1 is returned when no item is visible; the range check also drops a last position
            // below the first.
            if (first == -1 || last - first < 0) {
                return;
            }
            this.tracker.updateRange(first, last);
        }
    }
}
