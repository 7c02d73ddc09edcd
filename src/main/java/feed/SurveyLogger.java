package feed;

import app.feed.EventTracker3;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SurveyLogger {
    private SurveyLogger() {
    }

    /** method: how the panel was closed ("swipe", "button"...). */
    public static void logClose(String method, String surveyId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("close_method", method);
        params.put("survey_id", surveyId);
        EventTracker3.logMap("survey_close", params);
    }
}
