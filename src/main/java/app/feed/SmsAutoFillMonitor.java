/*
 * Reports one sms_auto_fill monitor event with the success flag, the error text, SIM presence and
 * the Play services availability code. A null error becomes an empty string, and the status passed
 * is 0 on success and 1 on failure.
 */
package app.feed;

public final class SmsAutoFillMonitor {
    public static void reportSmsAutoFill(boolean success, String errorDesc, boolean hasSim, int googleAvailableCode) {
        EventParamsBuilder params = new EventParamsBuilder();
        params.params.put("success", success);
        String desc = errorDesc;
        if (errorDesc == null) {
            desc = "";
        }
        params.params.put("error_desc", desc);
        params.params.put("has_sim_card", hasSim);
        params.params.put("google_availability", googleAvailableCode);
        int n = success ? 0 : 1;
        AsyncMonitor.logEvent("sms_auto_fill", n, params.build());
    }
}
