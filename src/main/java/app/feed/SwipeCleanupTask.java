/*
 * When the start callback fires, resets the host's swipe controller and then clears the swipe
 * listener on params.animator if that layout is set.
 */
package app.feed;

public final class SwipeCleanupTask implements StartCallback {
    public BottomTabController progressHelper;
    public AnimationItems params;

    public SwipeCleanupTask(BottomTabController progressHelper, AnimationItems params) {
        this.progressHelper = progressHelper;
        this.params = params;
    }

    @Override
    public final void onStart() {
        progressHelper.host.getSwipeController().reset();
        SwipeProgressLayout animationController = params.animator;
        if (animationController != null) {
            animationController.setSwipeListener(null);
        }
    }
}
