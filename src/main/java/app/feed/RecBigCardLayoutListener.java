/*
 * Recomputes header visibility on every layout change of the recycler view. The header is hidden
 * when there is no data and shown while autoShow is set. Otherwise it shows only when the chosen
 * card's bottom reaches the recycler's bottom. The measured result is written back into the
 * controller's atBottom and autoShow.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Objects;
import androidx.recyclerview.widget.RecyclerView;

public final class RecBigCardLayoutListener implements View.OnLayoutChangeListener {

    public RecBigCardController controller;

    public RecBigCardLayoutListener(RecBigCardController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecBigCardController controller = this.controller;
        boolean hasData = controller.hasData;
        if (!hasData) {
            controller.emptyView.setVisibility(View.GONE);
            return;
        }
        if (controller.autoShow) {
            controller.emptyView.setVisibility(View.VISIBLE);
        } else {
            // The layout manager must be a LinearLayoutManager. A null one throws on the next
            // line, and any other type fails the cast.
            RecyclerView.LayoutManager layoutManager = controller.recyclerView.getLayoutManager();
            Objects.requireNonNull(layoutManager, "");
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int findFirst = linearLayoutManager.findFirstVisibleItemPosition();
            int findLast = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Picks the item one before the last fully visible one, or the first visible item if
            // that is further down. Example: first 3 and last complete 6 give position 5. When no
            // item is fully visible, findLast is -1, so findFirst wins.
            View endChild = linearLayoutManager.findViewByPosition(Math.max(findFirst, findLast - 1));
            // No view is laid out at that position, so the current visibility is left as it is.
            if (endChild == null) {
                return;
            }
            // The child's bottom is measured relative to the recycler, while the recycler's bottom
            // is measured relative to its own parent.
            controller.atBottom = endChild.getBottom() < controller.recyclerView.getBottom() ? false : true;
            // Copying atBottom into autoShow means that once the bottom is reached, later layouts
            // show the header without measuring again.
            controller.autoShow = controller.atBottom;
            if (controller.isVisibleState()) {
                controller.emptyView.setVisibility(View.VISIBLE);
            } else {
                controller.emptyView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
