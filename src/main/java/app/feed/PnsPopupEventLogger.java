/*
 * Logs popup analytics events through AppLogNewUtils.L: each helper packs its arguments into a
 * Bundle as strings and hands it to sendEvent.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.common.lib.AppLogNewUtils;

public final class PnsPopupEventLogger {
    public static void sendEvent(String event, Bundle bundle) {
        // Adds the flag to the caller's bundle, overwriting any earlier value; logging failures
        // are printed and swallowed, not thrown.
        bundle.putString("is_multi_instance", "false");
        try {
            AppLogNewUtils.L(event, bundle);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public static void logActivityCreate(String activity) {
        Bundle bundle = new Bundle();
        bundle.putString("activity", activity);
        sendEvent("pns_popup_activity_create", bundle);
    }

    public static void logDismissed(String business, String style) {
        Bundle bundle = new Bundle();
        bundle.putString("business", business);
        bundle.putString("style", style);
        sendEvent("pns_popup_dismissed", bundle);
    }

    public static void logApiResponse(String api, int status, String business) {
        Bundle bundle = new Bundle();
        bundle.putString("api", api);
        bundle.putString("status", String.valueOf(status));
        // String.valueOf turns a null business into the text "null".
        bundle.putString("business", String.valueOf(business));
        sendEvent("pns_popup_api_response", bundle);
    }
}
