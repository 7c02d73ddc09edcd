/*
 * Reacts to layout changes of the observed view by scheduling a relayout of the fragment's feed
 * pager and footer, plus the header on one path. When the bounds are unchanged it does nothing. If
 * FeedLayoutState.enabled is set, the work goes through TaskExecutor with the current tab height;
 * otherwise a LayoutAdjustTask runs on ThreadPools' executor. Both paths get a ViewHolderRecycler
 * for the fragment as their finish callback.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.layout.LayoutAdjustTask;

public final class FeedLayoutChangeListener implements View.OnLayoutChangeListener {
    public AbsFeedFragment feedFragment;

    public FeedLayoutChangeListener(AbsFeedFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int currentWidth = i;
        int currentHeight = i2;
        int currentRight = i3;
        int currentBottom = i4;
        // Under View.OnLayoutChangeListener, the first four values are the new left, top, right
        // and bottom, and the last four are the old ones. Whatever the local names say, any change
        // in any edge triggers the work.
        if (currentWidth != i5 || currentHeight != i6 || currentRight != i7 || currentBottom != i8) {
            AbsFeedFragment feedFragment = this.feedFragment;
            ViewGroup feedPager = feedFragment.feedPager;
            View headerView = feedFragment.headerView;
            View footerView = feedFragment.footerView;
            // Views and the activity are read now and captured by value, so the deferred task uses
            // the references taken at this layout pass.
            Activity activity = feedFragment.getActivity();
            FinishCallback finishCallback = new ViewHolderRecycler(feedFragment);
            Runnable layoutTask;
            if (FeedLayoutState.enabled) {
                int tabHeight = TabHeightUtils.getTabHeight();
                TaskExecutor.execute(() -> FeedLayoutState.runWithLayout(activity, tabHeight, feedPager, footerView, headerView, finishCallback));
                return;
            }
            // This path receives no header view, and the number 47 is passed as is.
            layoutTask = new LayoutAdjustTask(activity, feedPager, footerView, 47, finishCallback);
            ThreadPools.getExecutor().execute(layoutTask);
        }
    }
}
