package feed;

/** How far above the bottom of its page a survey panel sits, in pixels. */
public interface SurveyPositionProvider {
    int bottomOffset();
}
