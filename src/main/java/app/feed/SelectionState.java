package app.feed;

import java.util.List;

import kotlin.Pair;

/**
 * The state of a paged selection (ARunnableS1S1100000_1, task 2): the items shown, the items
 * selected (each paired with its key), the pager that pages through them and the drag list that
 * shows them. Moving to an item disables the pager while its page and the drag list's position
 * change.
 */
public class SelectionState {
    public final List<Pair<Object, String>> items;
    public final List<Pair<Object, String>> selectedItems;
    public final Pager pager;
    public final DragItemsView dragItemsView;

    public SelectionState(List<Pair<Object, String>> items, List<Pair<Object, String>> selectedItems, Pager pager, DragItemsView dragItemsView) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.pager = pager;
        this.dragItemsView = dragItemsView;
    }

    public List<Pair<Object, String>> getItems() {
        return items;
    }

    public List<Pair<Object, String>> getSelectedItems() {
        return selectedItems;
    }

    public Pager getPager() {
        return pager;
    }

    /** Pages through the items; disabled while a selection moves it. */
    public interface Pager {
        boolean isEnabled();

        void setEnabled(boolean enabled);

        void setPage(int index);
    }

    /** The list of dragged items, scrolled to an item's position. */
    public interface DragItemsView {
        void scrollTo(int position);
    }
}
