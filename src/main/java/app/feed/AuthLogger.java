package app.feed;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports that a third-party sign-in was opened by its platform name.
 */
public final class AuthLogger {

    private AuthLogger() {
    }

    public static void report(String platform) {
        JSONObject params = new JSONObject();
        try {
            params.put("platform", platform);
        } catch (JSONException e) {
            return;
        }
        AppLogNewUtils.onEventV3("third_party_login_open", params);
    }
}
