package app.feed;

/**
 * Progress-bar component of a feed video holder, looked up through the presenter's
 * getComponent: a refresh begins tracking and then records whether the indicator is shown or
 * hidden; the indicator's lifecycle start and stop are forwarded as resume and pause.
 */
public interface VideoProgressBarTrackingCallback extends BaseApi {
    void beginTracking();

    void trackShown();

    void trackHidden();

    void onResumeCallback();

    void onPauseCallback();
}
