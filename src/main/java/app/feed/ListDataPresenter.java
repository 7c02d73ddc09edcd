/*
 * Connects a list data model to a FeedRefreshView. onSuccess, onError and onFinish each call the
 * view method that matches the model's loadState: 1 refresh, 2 insert, 4 load more. addItem and
 * removeItem change the list returned by the model's getItems and report whether they succeeded. A
 * removal that finds the item also tells listener the position it held.
 */
package app.feed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDataPresenter<PARAM extends ParamBase, ITEM, DATA, MODEL extends ListDataSource<PARAM, ITEM, DATA, MODEL>> extends BasePresenter<PARAM, DATA, MODEL, FeedRefreshView<ITEM>> implements DataLoadErrorCallback {

    /** Binds the model; its loads report back here through its errorCallback. */
    public void setModel(MODEL model) {
        viewModel = model;
        model.errorCallback = this;
    }

    /** Whether the model's last request has not come back yet. */
    public boolean isLoading() {
        return viewModel != null && viewModel.requestInFlight;
    }

    /**
     * Starts a load for the params: the model takes on their state (1 refresh, 2 load latest,
     * 4 load more) and runs the request. False without a model or while it is still busy.
     */
    public boolean onFetchStart(PARAM params) {
        if (viewModel == null) {
            return false;
        }
        viewModel.onStateChanged(params);
        // onStateChanged runs before startLoad, so the load state is updated even when startLoad
        // returns false.
        if (!viewModel.startLoad(params)) {
            return false;
        }
        return true;
    }

    /** The model's last display step finished a successful load. */
    @Override
    public void onComplete() {
        onSuccess();
    }

    /**
     * Receives the item and its former index after a removal that found it.
     */
    public ItemRemovedCallback<ITEM> listener;

    @Override
    public void onError(Exception exception) {
        Log.getStackTraceString(exception);
        if (viewModel != null && listView != null) {
            // Other load states, or a missing model or view, produce no view call.
            switch (((ListDataSource) viewModel).loadState) {
                case 1:
                    ((FeedRefreshView) listView).onRefreshError(exception);
                    return;
                case 2:
                    ((FeedRefreshView) listView).onInsertError(exception);
                    return;
                case 4:
                    ((FeedRefreshView) listView).onLoadMoreError(exception);
                    return;
            }
        }
    }

    @Override
    public final void onFinish() {
        MODEL mo = (MODEL) viewModel;
        if (viewModel != null && listView != null) {
            // Only refresh and load more hide an indicator here; other states return without a
            // view call.
            switch (((ListDataSource) viewModel).loadState) {
                case 1:
                    ((FeedRefreshView) listView).hideLoading();

                    return;
                case 4:
                    ((FeedRefreshView) listView).hideLoadMore();
                    return;
            }

        }
    }

    @Override
    public void onSuccess() {
        if (viewModel != null && listView != null) {
            switch (((ListDataSource) viewModel).loadState) {
                case 1:
                    // An empty refresh gets its own view call. Otherwise, when PlayerGate is
                    // ready, the result is queued under the key onResultSuccess instead of being
                    // shown directly.
                    if (((ListDataSource) viewModel).hasNoItems()) {
                        ((FeedRefreshView) listView).onRefreshEmpty();
                    } else if (PlayerGate.isReady()) {
                        DeferredTaskQueue.runOrQueueAfterInit("onResultSuccess",
                                new LazyInitializer(this, 82));
                    } else {
                        ((FeedRefreshView) listView).onRefreshResult(((ListDataSource) viewModel).getItems(), ((ListDataSource) viewModel).canLoadMore());
                    }
                    return;
                case 2:
                    // For an insert, the second argument is true only while the model is not
                    // loading more.
                    boolean notLoadingMore = (((ListDataSource) viewModel).loadingMore) ? false : true;
                    ((FeedRefreshView) listView).onInsertResult(((ListDataSource) viewModel).getItems(), notLoadingMore);
                    return;
                case 4:
                    // hasMore is true only when the model can load more and is not already loading
                    // more. For example, canLoadMore true and loadingMore false gives true.
                    boolean hasMore = (!((ListDataSource) viewModel).canLoadMore() || ((ListDataSource) viewModel).loadingMore) ? false : true;
                    ((FeedRefreshView) listView).onLoadMoreResult(((ListDataSource) viewModel).getItems(), hasMore);
                    return;
            }
        }
    }

    /**
     * index may equal the list size, which appends. A null item, a missing model or an index
     * outside 0..size gives false; a list of 3 accepts indices 0 to 3.
     */
    public final boolean addItem(ITEM item, int index) {
        if (item == null) {
            return false;
        }
        ListDataSource mo = (ListDataSource) viewModel;
        if (mo != null) {
            List<ITEM> list = mo.getItems();
            // A fresh list replaces a null one. It reaches the model only through setItems, which
            // is called when the insert leaves exactly one item.
            if (null == list) {
                list = new ArrayList<>();
            }
            ListAddResult resp;
            if (index >= 0 && index <= list.size()) {
                list.add(index, item);
                if (list.size() == 1) {
                    mo.setItems(list);
                }
                resp = new ListAddResult<ITEM>(true, list, index);
            } else {
                resp = new ListAddResult<ITEM>(false, list, index);
            }
            return resp.success;
        }
        return false;
    }

    /**
     * Removes the first element equal to item. Returns false for a null item, a missing model, an
     * empty list or an item that is not present.
     */
    public final boolean removeItem(ITEM item) {
        if (item == null) {
            return false;
        }
        ListDataSource mo = (ListDataSource) viewModel;
        if (mo != null) {
            List<ITEM> list = mo.getItems();
            if (list == null) {
                list = new ArrayList<>();
            }
            ListRemoveResult<ITEM> resp;
            if (ListUtils.isEmpty(list)) {
                resp = new ListRemoveResult<ITEM>(false, null, -1);
            } else {
                // The index is taken before removal so the listener gets the item's old position.
                // It is -1 when the item is absent, which skips the listener.
                int indexOf = list.indexOf(item);
                boolean removed = list.remove(item);
                resp = new ListRemoveResult<ITEM>(removed, item, indexOf);
            }
            if (resp.index >= 0 && listener != null) {
                listener.onResult(item, resp.index);
            }
            return resp.success;
        }

        return false;
    }
}
