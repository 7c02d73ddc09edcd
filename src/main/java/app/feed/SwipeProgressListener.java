/*
 * Forwards swipe progress. When the controller's cached layout state is no longer valid, each
 * onProgress first rebuilds it from the view's root view, params.layoutViews and
 * params.anchorView. It then updates the tab progress and passes the value to the delegate.
 */
package app.feed;

import android.view.View;

public final class SwipeProgressListener implements BottomTabSwipeProgressListener {
    public SwipeProgressLayout view;
    public BottomTabSwipeProgressListener delegate;
    public BottomTabController progressHelper;
    public AnimationItems params;

    public SwipeProgressListener(SwipeProgressLayout view, BottomTabSwipeProgressListener delegate, BottomTabController progressHelper, AnimationItems params) {
        this.view = view;
        this.delegate = delegate;
        this.progressHelper = progressHelper;
        this.params = params;
    }

    @Override
    public final void onProgress(float progress) {
        if (!progressHelper.state.isValid()) {
            View rv = view.getRootView();
            progressHelper.state = SurveyLayoutCalculator.computeLayout(rv, params.layoutViews, params.anchorView);
        }

        // Runs after the state refresh above, so the update always works from a valid layout
        // state.
        progressHelper.updateTabProgress(params, progress);
        delegate.onProgress(progress);
    }
}
