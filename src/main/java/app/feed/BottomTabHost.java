package app.feed;

/**
 * Supplies the callbacks and swipe background color that BottomTabController reads.
 */
public interface BottomTabHost {
    void setStatus(SurveyState status);
    void setSurvey(SwipeProgressLayout animator);
    void onPanelShow();
    void onPanelHide();
    EndCallback getEndCallback();
    StartCallback getStartListener();
    BottomTabSwipeProgressListener getStartCallback();
    int getBackgroundColor();

    /** The host's swipe gesture state, which SwipeCleanupTask resets when a tab animation starts. */
    SwipeController getSwipeController();

    interface SwipeController {
        /** Drops any swipe in progress. */
        void reset();
    }
}
