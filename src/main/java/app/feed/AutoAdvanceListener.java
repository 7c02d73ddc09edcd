/*
 * On each photo-mode tick, moves the presenter's pager forward one page with animation and wraps
 * from the last page to the first. It does nothing while the presenter is inactive, when there is
 * no adapter, or when there are fewer than two items.
 */
package app.feed;

public final class AutoAdvanceListener implements PhotoModeTickCallback {
    public PhotoModePresenter pager;

    public AutoAdvanceListener(PhotoModePresenter presenter) {
        this.pager = presenter;
    }

    @Override
    public final void execute() {
        if (!this.pager.isActive) {
            return;
        }
        PhotoPagerAdapter adapter = this.pager.adapter;
        if (adapter != null) {
            int itemTypeCount = adapter.getItemTypeCount();
            // The count comes from getItemTypeCount; with zero or one item there is nothing to
            // move to.
            if (itemTypeCount != 0 && itemTypeCount != 1) {
                int currentIndex = this.pager.currentPosition;
                boolean isOnLastItem = currentIndex + 1 == itemTypeCount;
                // Setting the position to -1 makes the +1 below land on page 0: with 3 items at
                // index 2, the pager goes to 0. While auto-scroll is running, the wrap is handed
                // to AutoScrollManager instead, and the pager is not moved.
                if (isOnLastItem) {
                    currentIndex = -1;
                    this.pager.currentPosition = currentIndex;
                    if (AutoScrollManager.isScrolling()) {
                        AutoScrollManager.INSTANCE.onAwemeChanged(this.pager.aweme, false);
                        return;
                    }
                }
                this.pager.viewPager.setCurrentItem(this.pager.currentPosition + 1, true);
            }
        }
    }
}
