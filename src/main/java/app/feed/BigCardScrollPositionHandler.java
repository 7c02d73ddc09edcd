/*
 * Scrolls the controller's list so that the row matching a header position sits at the top, with
 * zero pixel offset.
 */
package app.feed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class BigCardScrollPositionHandler implements PositionListener {

    public RecBigCardController controller;

    public BigCardScrollPositionHandler(RecBigCardController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onPositionChanged(int position) {
        RecyclerView.LayoutManager layout = controller.recyclerView.getLayoutManager();
        LinearLayoutManager manager = !(layout instanceof LinearLayoutManager) ? null : (LinearLayoutManager) layout;
        if (manager != null) {
            ContactsHeaderView header = controller.emptyView;
            int offset = 0;
            int index = 0;

            // Sums the first min(position, itemHeights.size()) heights. For example, heights [2,
            // 3, 4] with position 2 give 5, and a position past the end sums all of them.
            while (index < header.itemHeights.size() && index < position) {
                offset += header.itemHeights.get(index);
                ++index;
            }

            // The sum, shifted by pageCount, is used as an adapter index. Nothing happens when the
            // layout manager isn't linear.
            manager.scrollToPositionWithOffset(offset + controller.pageCount, 0);
        }
    }
}
