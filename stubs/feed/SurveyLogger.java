package feed;

/**
 * Plain stand-in for the outside event log's survey close event (how the survey panel was closed,
 * "swipe", "button"..., and the survey's id): its name appears nowhere in the tree, so nothing is
 * logged.
 */
public final class SurveyLogger {
    private SurveyLogger() {
    }

    public static void logClose(String method, String surveyId) {
    }
}
