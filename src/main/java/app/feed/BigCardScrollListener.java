/*
 * On every scroll, reports to the controller's header view the first visible adapter position
 * minus the controller's pageCount, or 0 when the layout manager isn't a LinearLayoutManager.
 */
package app.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BigCardScrollListener extends RecyclerScrollListener {

    public RecBigCardController controller;

    public BigCardScrollListener(RecBigCardController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        RecyclerView.LayoutManager layout = controller.recyclerView.getLayoutManager();
        LinearLayoutManager manager = !(layout instanceof LinearLayoutManager) ? null : (LinearLayoutManager) layout;
        // Example: with the first visible item at 7 and a pageCount of 2, the header view gets 5.
        controller.emptyView.setRecycleViewPos(manager != null ? manager.findFirstVisibleItemPosition() - controller.pageCount : 0);
    }
}
