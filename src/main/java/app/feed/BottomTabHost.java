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
    ProgressListener2 getStartCallback();
    int getBackgroundColor();
}
