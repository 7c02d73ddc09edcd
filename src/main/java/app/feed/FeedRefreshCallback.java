/*
 * Delivers a feed request's results, errors, load starts and removed items to its view. It matches
 * FeedLoadMoreCallback, with two differences: a non-empty refresh can be queued through
 * DeferredTaskQueue, and the load-more flag also requires a non-empty source.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Routes presenter events to the DataCallback by source.queryType. Nothing is sent without a source
 * or a callback, or for types other than 1, 2 and 4.
 */
public final class FeedRefreshCallback<T, K> extends BaseDataPresenter<FeedRequestBase<T, K>, FeedRefreshView<Aweme>> implements RemovableFeedListener {
    /**
     * Set from outside and cleared in reset after the base reset. notifyItem does nothing while it
     * is null.
     */
    public ItemRemovedCallback<Aweme> listener;

    @Override
    public final void reset() {
        super.reset();
        this.listener = null;
    }

    /**
     * Type 1 goes to onRefreshError, type 2 (load latest) to onInsertError and type 4 (load more)
     * to onLoadMoreError.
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
            // The item is cast to Aweme before it reaches the listener.
            this.listener.onResult((Aweme) obj, i);
        }
    }

    @Override
    public final void dispatchLoadStart() {
        if (source != null) {
            if (this.callback != null) {
                int i = this.source.queryType;
                // Only types 1 and 4 get a load-start call: 1 calls showLoading and 4 calls
                // showLoadMore.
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
                        // The flag is true only when more items exist and the source is not empty.
                        // For example, hasMoreItems true with an empty source reports false.
                        this.callback.onLoadMoreResult(this.source.loadAwemes(), this.source.hasMoreItems() && !this.source.isEmpty());
                        return;
                    }
                    this.callback.onInsertResult(this.source.loadAwemes(), !this.source.isEmpty());
                } else if (ListUtils.isEmpty(this.source.getItems())) {
                    this.callback.onRefreshEmpty();
                } else if (PlayerGate.isReady()) {
                    DeferredTaskQueue.runOrQueueAfterInit("onRefreshResult", new LazyInitializer(this, 438));
                } else {
                    this.callback.onRefreshResult(this.source.loadAwemes(), this.source.hasMoreItems());
                }
            }
        }
    }
}
