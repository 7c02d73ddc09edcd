/*
 * Debounces clicks. For a click on a PullRefreshLayout, it passes the layout's status to the
 * fragment's RecommendViewModel with a true flag, then logs a spread_follow profile info click
 * with the uid and the header's aweme id.
 */
package app.feed;

import android.view.View;

public final class SpreadFollowClickListener implements ClickDebouncerListener {
    public OthersProfileFragment presenter;

    public SpreadFollowClickListener(OthersProfileFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // Clicks on any other view type do nothing after debouncing.
        PullRefreshLayout pullRefreshLayout = (PullRefreshLayout) (!(v instanceof PullRefreshLayout) ? null : v);
        if (pullRefreshLayout != null) {
            int status = pullRefreshLayout.status;
            RecommendViewModel recommendViewModel = presenter.presenter;
            if (recommendViewModel != null) {
                recommendViewModel.refreshState(status, true);
            }
            String uid = presenter.buildUserIds().uid;
            String userId = presenter.getHeaderViewModel().awemeId;
            if (userId == null) {
                userId = "";
            }
            ProfileTabTracker.logProfileInfoClick(uid, "spread_follow", userId);
        }
    }

    @Override
    public final void onClick(View v) {
        ClickDebouncer.onClick(this, v);
    }

}
