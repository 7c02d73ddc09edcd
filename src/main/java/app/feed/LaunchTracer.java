package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Launch records kept for new users.
 */
public final class LaunchTracer {
    /** Set once the first feed show of this process has been reported. */
    private static boolean firstFeedReported;

    private LaunchTracer() {
    }

    /** True on a new user's first launch, when the time the user first reached home is stored. */
    public static boolean shouldRecordNewUser() {
        return NewUserDetector.isNewUser();
    }

    /** Only a launch that stayed a cold boot (not broken off by the user) is reported. */
    public static boolean shouldReport(DefaultServiceImpl tracer) {
        return tracer.isColdBoot;
    }

    /** Marks the first feed show reported; returns whether it already was. */
    public static synchronized boolean markNewUserShown() {
        boolean reported = firstFeedReported;
        firstFeedReported = true;
        return reported;
    }

    /** Sends the boot's span lengths and facts under the given event name. */
    public static void report(DefaultServiceImpl tracer, String event) {
        JSONObject params = new JSONObject();
        try {
            for (Map.Entry<String, Long> entry : tracer.timestamps.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, String> entry : tracer.values.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            params.put("feed_status", tracer.feedStatus);
        } catch (JSONException ignored) {
            // keys are never null
        }
        AppLogNewUtils.onEventV3(event, params);
    }
}
