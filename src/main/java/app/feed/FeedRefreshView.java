package app.feed;

import java.util.List;

/**
 * A page showing a list that is refreshed from the top, loaded further at the bottom and
 * inserted into: it is told each result, empty answer and failure.
 */
public interface FeedRefreshView<T> {
    void showLoading();

    void onRefreshResult(List<T> list, boolean hasMore);

    void onRefreshEmpty();

    void onRefreshError(Exception e);

    void showLoadMore();

    void onLoadMoreResult(List<T> list, boolean hasMore);

    void onLoadMoreError(Exception e);

    void onInsertResult(List<T> list, boolean hasMore);

    void onInsertError(Exception e);

    /**
     * A refresh has finished (ListDataPresenter.onFinish); a page that keeps a loading view up
     * past its result callbacks hides it here.
     */
    default void hideLoading() {
    }

    /** A load-more has finished; as hideLoading, for the load-more footer. */
    default void hideLoadMore() {
    }
}
