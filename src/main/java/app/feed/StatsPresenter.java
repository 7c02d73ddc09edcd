package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Keeps the share action of one feed item in step with its item: it hides the action view while
 * the item's side views are hidden and shows it again on restore. Nothing in the tree reads the
 * bound item or the page's hidden state, so bind, reset and onHiddenChanged keep nothing.
 */
public final class StatsPresenter {
    public final View actionView;

    public StatsPresenter(BaseViewHolder holder, View actionView) {
        this.actionView = actionView;
    }

    public void bind(Aweme aweme) {
    }

    public void reset() {
    }

    public void hideViews(boolean hide) {
        if (actionView != null) {
            actionView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void restoreViews() {
        hideViews(false);
    }

    public void onHiddenChanged(boolean hidden) {
    }
}
