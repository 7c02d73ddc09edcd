package app.feed;

import android.os.SystemClock;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Follows one Google login: start() marks when it began, logEvent and logError report a step or a
 * failure of it with the time since then.
 */
public final class GoogleLoginHelper {
    public static final GoogleLoginHelper INSTANCE = new GoogleLoginHelper();
    /** The same helper, under the name the Kotlin callers use. */
    public static final GoogleLoginHelper instance = INSTANCE;

    public long startTime;

    public final void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public final void logEvent(String step) {
        report("step", step);
    }

    public final void logError(String error) {
        report("error", error);
    }

    private void report(String key, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, value);
            params.put("duration", startTime == 0L ? -1L : SystemClock.elapsedRealtime() - startTime);
        } catch (JSONException e) {
            return;
        }
        AppLogNewUtils.onEventV3("google_login_monitor", params);
    }
}
