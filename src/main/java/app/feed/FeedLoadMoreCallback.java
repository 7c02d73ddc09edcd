/*
 * Routes a feed request's presenter events to its FeedRefreshView by source.queryType and passes
 * removed items to an optional listener. Nothing reaches the view unless both a source and a
 * callback are present. Type 1 is a refresh, 2 a load-latest insert and 4 a load-more. Refresh
 * results are always delivered directly here.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedLoadMoreCallback<T, K> extends BaseDataPresenter<FeedRequestBase<T, K>, FeedRefreshView<Aweme>> implements RemovableFeedListener {
    /**
     * Receives notifyItem calls. reset clears it after the base reset, so it has to be set again
     * after each reset to keep receiving items.
     */
    public ItemRemovedCallback<Aweme> listener;

    @Override
    public final void reset() {
        super.reset();
        this.listener = null;
    }

    /**
     * Type 1 goes to onRefreshError, type 2 (load latest) to onInsertError and type 4 (load more)
     * to onLoadMoreError. Other types are dropped.
     */
    @Override
    public final void dispatchError(Exception exc) {
        if (source != null) {
            if (this.callback != null) {
                int i = this.source.queryType;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 4) {
                            return;
                        }
                        this.callback.onLoadMoreError(exc);
                        return;

                    } else {
                        this.callback.onInsertError(exc);
                        return;
                    }
                }
                this.callback.onRefreshError(exc);
            }
        }
    }

    @Override
    public final void notifyItem(Object obj, int i) {
        if (this.listener != null) {
            // obj is cast to Aweme, so once a listener is set, a non-Aweme argument throws
            // ClassCastException.
            this.listener.onResult((Aweme) obj, i);
        }
    }

    @Override
    public final void dispatchLoadStart() {
        if (source != null) {
            if (this.callback != null) {
                int i = this.source.queryType;
                // Type 1 calls showLoading and type 4 calls showLoadMore; type 2 and other types
                // get no load-start call.
                if (i != 1) {
                    if (i != 4) {
                        return;
                    }
                    this.callback.showLoadMore();
                    return;
                }
                this.callback.showLoading();
            }
        }
    }

    @Override
    public final void dispatchResult() {
        if (source != null) {
            if (this.callback != null) {
                int i = this.source.queryType;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 4) {
                            return;
                        }
                        // Unlike FeedRefreshCallback, the flag here is hasMoreItems alone, so an
                        // empty source can still report more.
                        this.callback.onLoadMoreResult(this.source.loadAwemes(), this.source.hasMoreItems());
                        return;
                    }
                    // For type 2 the flag means "source not empty", not hasMoreItems.
                    this.callback.onInsertResult(this.source.loadAwemes(), !this.source.isEmpty());
                } else if (ListUtils.isEmpty(this.source.getItems())) {
                    this.callback.onRefreshEmpty();
                } else {
                    this.callback.onRefreshResult(this.source.loadAwemes(), this.source.hasMoreItems());
                }
            }
        }
    }
}
