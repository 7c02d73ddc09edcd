package app.feed;

import android.view.View;

/**
 * Click listeners over one captured object, chosen by index. 161 retries the feed refresh from
 * its status view's error page. 108 selects the clicked tab of a
 * TabBarView and tells its item change listener, when the clicked tab is not already selected.
 */
public final class _5CV implements View.OnClickListener {
    public final Object target;
    public final int index;

    public _5CV(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 161) {
            // The feed status view's error page: retry the refresh.
            AbsFeedFragment fragment = (AbsFeedFragment) target;
            RefreshStatusTracker tracker = fragment.getRefreshTracker();
            if (tracker != null) {
                tracker.retry();
            } else {
                fragment.refresh(0);
            }
            return;
        }
        if (index == 108) {
            TabBarView tabBar = (TabBarView) target;
            int position = tabBar.itemContainer.indexOfChild(view);
            if (position < 0 || position == tabBar.currentIndex) {
                return;
            }
            tabBar.setCurrentItem(position);
            if (tabBar.itemChangeListener != null) {
                tabBar.itemChangeListener.onItemChanged(position);
            }
        }
    }
}
