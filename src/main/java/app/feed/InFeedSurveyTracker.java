/*
 * Logs the survey's lifecycle events. notifySurvey must run first: it stores the params and show
 * time that reportExit reads later. reportExit returns without logging while no params are stored.
 */
package app.feed;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class InFeedSurveyTracker {
    public static SurveyEventParams eventParams;
    public static long shownTimeMillis = -1;

    public static SurveyEventParams createDefaultParams() {
        String userId;
        // Mask 22 sets bits 2, 4 and 16, so groupId, authorId and requestId become "" instead of
        // the nulls passed. A null user id also becomes "".
        return new SurveyEventParams(SurveyFrequencySettings.surveyId, null, null, 1, null, (userId = UserSession.current.getUserId()) == null ? "" : userId,
                RegionHelper.getRegion().toLowerCase(Locale.ROOT), "", "1340", 2, "homepage_hot", "normal", 22);
    }

    public static void notifySurvey(SurveyEventParams surveyEventParams) {
        eventParams = surveyEventParams;
        shownTimeMillis = System.currentTimeMillis() + TimeOffset.timestamp;
        AppEventLogger.logEventV3("survey_notify", surveyEventParams.toJson());
    }

    public static void reportExit(String exitMethod, String result) {
        try {
            if (eventParams == null) {
                return;
            }
            // Milliseconds since notifySurvey on the same adjusted clock: shown at 1000 and
            // exiting at 4000 gives 3000.
            long stayTime = System.currentTimeMillis() + TimeOffset.timestamp - shownTimeMillis;
            SurveyEventParams params = eventParams;
            JSONObject json;
            if (params != null) {
                json = params.toJson();
                json.put("exit_method", exitMethod);
                json.put("result", result);
                json.put("stay_time", stayTime);
                // The adjusted clock divided by 1000, sent as a string of whole seconds.
                json.put("submit_time", String.valueOf((System.currentTimeMillis() + TimeOffset.timestamp) / 1000L));
            } else {
                json = null;
            }
            AppEventLogger.logEventV3("exit_survey", json);
            // Only a submit clears the stored state, so any other exit leaves the params in place
            // for a later report.
            if (exitMethod.equals("submit")) {
                shownTimeMillis = -1;
                eventParams = null;
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
