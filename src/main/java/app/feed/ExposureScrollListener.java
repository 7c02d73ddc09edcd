/*
 * Listens for scroll changes anywhere in the view tree and, while the held list is visible and
 * partly on screen, reports its first and last visible positions to the tracker. It does the same
 * work as the list's own scroll listener but is driven by any scroll in the tree, not only the
 * list's.
 */
package app.feed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ExposureScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public RecyclerView recyclerView;
    public ExposureTracker tracker;

    public ExposureScrollListener(RecyclerView recyclerView, ExposureTracker exposureTracker) {
        this.recyclerView = recyclerView;
        this.tracker = exposureTracker;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        if (!ViewUtils.isVisible(this.recyclerView)) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        // Other layout managers are skipped instead of cast, so only linear lists report ranges.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager == null) {
                return;
            }
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();
            // A first position of -1 means no item is visible, so no update is sent.
            if (first == -1 || last - first < 0) {
                return;
            }
            this.tracker.updateRange(first, last);
        }
    }
}
