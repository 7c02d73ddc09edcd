package feed;

/** What a survey panel does when the viewer closes it. */
public interface SurveyActionProvider {
    void onClose();
}
