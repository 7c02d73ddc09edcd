/*
 * Base view model for paged lists that keeps a load state taken from its owner's state and leaves
 * item storage and paging to subclasses.
 */
package app.feed;

import java.util.List;

public abstract class ListDataSource<PARAM extends ParamBase, ITEM, DATA, MODEL> extends BaseViewModel {
    public boolean isRefreshing;
    public boolean loadingMore;
    public int loadState = 1;

    public abstract boolean canLoadMore();

    public abstract List<ITEM> getItems();

    public abstract void setItems(List<? extends ITEM> list);

    @Override
    public final void onStateChanged(Object obj) {
        ParamBase ownerState = (ParamBase) obj;
        // An empty list forces state 1; for example, an owner state of 3 with no items still
        // yields 1.
        this.loadState = (!hasNoItems() ? ownerState.getState() : 1);
    }

    public final boolean hasNoItems() {
        return ListUtils.isEmpty(getItems());
    }
}
