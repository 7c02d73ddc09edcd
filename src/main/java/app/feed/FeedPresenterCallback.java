/*
 * Adapts the feed list view interface to a profile pager activity, forwarding refresh, loading and
 * aweme reports to it and treating a zero item count as empty.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

public final class FeedPresenterCallback implements FeedListView {

    /**
     * Must be non-null; every callback dereferences it.
     */
    public ProfilePagerActivity presenter;

    public FeedPresenterCallback(ProfilePagerActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isEmpty() {
        return presenter.getItemCount() == 0;
    }

    @Override
    public void refresh() {
        presenter.selectFeedPage();
    }

    @Override
    public void showAwemes(Map<String, ? extends Aweme> map, String source) {
        presenter.reportEntry(map, source);
    }

    @Override
    public void setLoading(boolean loading) {
        presenter.updateSwipeState(loading);
    }
}
