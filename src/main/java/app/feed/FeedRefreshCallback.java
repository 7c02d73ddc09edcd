package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Routes presenter events to the DataCallback by source.loadType. Nothing is sent without a source
 * or a callback, or for types other than 1, 2 and 4.
 */
public final class FeedRefreshCallback<T, K> extends BaseDataPresenter<FeedRequestBase<T, K>, DataCallback<Aweme>> implements RemovableFeedListener {
    public ResultCallback10<Aweme> listener;

    @Override
    public final void reset() {
        super.reset();
        // Also drops the per-item listener, so notifyItem stops forwarding.
        this.listener = null;
    }

    /**
     * Type 1 goes to onRefreshError, type 2 to onLoadMoreError and type 4 to the generic onError.
     */
    @Override
    public final void dispatchError(Exception exc) {
        if (source != null) {
            if (this.callback != null) {
                int i = this.source.loadType;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 4) {
                            return;
                        }
                        this.callback.onError(exc);
                        return;

                    } else {
                        this.callback.onLoadMoreError(exc);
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
            this.listener.onResult(obj, i);
        }
    }

    /**
     * Type 2 gets no start event. Type 1 starts a refresh and type 4 a load-more.
     */
    @Override
    public final void dispatchLoadStart() {
        if (source != null) {
            if (this.callback != null) {
                int i = this.source.loadType;
                if (i != 1) {
                    if (i != 4) {
                        return;
                    }
                    this.callback.onLoadMoreStart();
                    return;
                }
                this.callback.onRefreshStart();
            }
        }
    }

    @Override
    public final void dispatchResult() {
        if (source != null) {
            if (this.callback != null) {
                int i = this.source.loadType;
                if (i != 1) {
                    if (i != 2) {
                        if (i != 4) {
                            return;
                        }
                        // More is reported only when the source can load more and is also
                        // non-empty.
                        this.callback.onLoadMoreSuccess(this.source.loadAwemes(), this.source.canLoadMore() && !this.source.isEmpty());
                        return;
                    }
                    this.callback.onLoadMoreFinished(this.source.loadAwemes(), !this.source.isEmpty());
                } else if (ListUtils.isEmpty(this.source.getItems())) {
                    this.callback.onEmpty();
                } else if (APlayerController.isReady()) {
                    DeferredTaskQueue.runOrQueueAfterInit("onRefreshResult", new LazyInitializer(this, 438));
                } else {
                    this.callback.onRefreshSuccess(this.source.loadAwemes(), this.source.canLoadMore());
                }
            }
        }
    }
}
