/*
 * Logs the one-tap popup start and result events through AppLogEventTracker.logEventV3. Each event
 * carries enter_from and enter_method, read from EnterFromConstants at call time, plus the
 * platform and, for results, the outcome.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneTapEventLogger {
    public static void logStart(String platform) throws JSONException {
        JSONObject data = new JSONObject();
        String enterFrom = EnterFromConstants.enterFrom;
        // These statics are read at call time, so setEnterParams must run first for the guide
        // values to appear in the event.
        data.put("enter_from", enterFrom);
        String enterMethod = EnterFromConstants.enterMethod;
        data.put("enter_method", enterMethod);
        data.put("platform", platform);

        AppLogEventTracker.logEventV3("one_tap_pop_start", data);
    }

    public static void logResult(String platform, String result) {
        try {
            JSONObject data = new JSONObject();
            String enterFrom = EnterFromConstants.enterFrom;
            data.put("enter_from", enterFrom);

            String enterMethod = EnterFromConstants.enterMethod;
            data.put("enter_method", enterMethod);

            data.put("platform", platform);
            data.put("result", result);

            AppLogEventTracker.logEventV3("one_tap_pop_result", data);
        } catch (Throwable e) {
            // Any Throwable, including a JSONException from put, is rethrown unchanged without a
            // throws clause. This throw never completes, because sneakyThrow always throws itself.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
