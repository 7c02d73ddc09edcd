package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitor reports of sign-in attempts: status 0 is success, 1 failure, with the error code and
 * message (and the third-party platform where there is one).
 */
public final class LoginReportLogger {

    private LoginReportLogger() {
    }

    public static JSONObject buildLoginEventParams(int errorCode, String errorDesc, String platform, String enterFrom) {
        JSONObject params = new JSONObject();
        try {
            params.put("error_code", errorCode);
            params.put("error_desc", errorDesc == null ? "" : errorDesc);
            if (platform != null && !platform.isEmpty()) {
                params.put("platform", platform);
            }
            if (enterFrom != null && !enterFrom.isEmpty()) {
                params.put("enter_from", enterFrom);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /** A third-party sign-in through the given platform. */
    public static void report(int status, String platform, int errorCode, String errorDesc) {
        AsyncMonitor.reportStatus("monitor_login_third_party", status, buildLoginEventParams(errorCode, errorDesc, platform, ""));
    }

    /** A phone sign-in through the passport flow. */
    public static void reportLogin(int status, int errorCode, String errorDesc) {
        AsyncMonitor.reportStatus("monitor_login_phone_passport", status, buildLoginEventParams(errorCode, errorDesc, "", ""));
    }

    public static void reportLogin(boolean success, int errorCode, String errorDesc) {
        reportLogin(success ? 0 : 1, errorCode, errorDesc);
    }

    public static void logEmailResult(int status, int errorCode, String errorDesc) {
        AsyncMonitor.reportStatus("monitor_login_email", status, buildLoginEventParams(errorCode, errorDesc, "", ""));
    }

    public static void logSmsResult(boolean success, int errorCode, String errorDesc) {
        AsyncMonitor.reportStatus("monitor_login_sms", success ? 0 : 1, buildLoginEventParams(errorCode, errorDesc, "", ""));
    }

    public static void reportSms(boolean success, int errorCode, String errorDesc) {
        logSmsResult(success, errorCode, errorDesc);
    }

    public static void reportSignUp(int status, int errorCode, String logId) {
        JSONObject params = buildLoginEventParams(errorCode, "", "", "");
        try {
            params.put("log_id", logId == null ? "" : logId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncMonitor.reportStatus("monitor_register_email", status, params);
    }
}
