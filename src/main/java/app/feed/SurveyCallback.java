package app.feed;

/** A feed holder that can carry a survey: told its survey state and when the survey panel shows. */
public interface SurveyCallback {
    void onPanelShow();

    void setStatus(SurveyState state);

    /** The page's survey view, for the holder of the current item to carry its survey. */
    void bindSurveyView(SurveyView surveyView);
}
