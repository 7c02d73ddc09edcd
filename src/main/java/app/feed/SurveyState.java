package app.feed;

/**
 * Where a feed item's survey panel stands: none yet, attached below the video, or showing.
 */
public enum SurveyState {
    NONE,
    ATTACHED,
    SHOWING
}
