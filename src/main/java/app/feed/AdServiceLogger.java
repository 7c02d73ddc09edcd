/*
 * Adds a service name to a JSON log payload, creating the payload when none is given, then fetches
 * the event logger from AdServiceAccessor.
 */
package app.feed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdServiceLogger {
    public static void logWithService(String str, String str2, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        try {
            // A null or empty service name is not written. A JSON error is printed and the call
            // continues.
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put("service", str2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdServiceAccessor.getEventLogger();
    }
}
