package feed;

import app.feed.SurveyCallback;
import app.feed.SurveyState;

/** A feed page that can show a survey panel over its item. */
public interface SurveyHost {
    void onSurveyStateChanged(SurveyState surveyState);

    void setSurveyCallback(SurveyCallback callback);

    void dismissSurvey();

    void resetSurvey();

    SurveyActionProvider createSurveyActionProvider();

    SurveyTextProvider createSurveyTextProvider();

    SurveyPositionProvider createSurveyPositionProvider();

    /** One of SurveyController's STATUS_ values. */
    int surveyStatus();
}
