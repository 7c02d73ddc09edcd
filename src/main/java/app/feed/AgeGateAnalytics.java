/*
 * Sends an analytics event: the two parameter maps are merged, copied into a JSONObject and passed
 * to AppLogNewUtils.onEventV3, with any failure rethrown unwrapped.
 */
package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Map;

import org.json.JSONObject;

public final class AgeGateAnalytics {
    public static void trackEvent(String event, Map<String, String> params, Map<String, String> extraParams) {
        try {
            // Merges into the caller's params map itself, so the extra keys stay in it after the
            // call and override keys of the same name.
            params.putAll(extraParams);
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                jSONObject.put(entry.getKey(), entry.getValue());
            }
            AppLogNewUtils.onEventV3(event, jSONObject);
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, because rethrow itself throws the
            // original throwable.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
