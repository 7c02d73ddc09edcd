package app.feed;

import java.util.List;

/**
 * The view a list presenter drives: the first load, a refresh and a load-more each report their
 * items, their error, or the end of their loading indicator.
 */
public interface ListView<T> {
    void showItems(List<T> items, boolean hasMore);

    void showRefreshItems(List<T> items, boolean hasMore);

    void showLoadMoreItems(List<T> items, boolean hasMore);

    void showEmpty();

    void showError(Exception e);

    void showRefreshError(Exception e);

    void showLoadMoreError(Exception e);

    void hideLoading();

    void hideLoadMore();
}
