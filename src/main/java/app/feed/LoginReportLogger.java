package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Monitor reports of sign-in attempts: status 0 is success, 1 failure, with the error code and
 * message. Only the phone sign-in's report has its event in this program; the others are plain
 * stand-ins that send nothing.
 */
public final class LoginReportLogger {

    private LoginReportLogger() {
    }

    public static JSONObject buildLoginEventParams(int errorCode, String errorDesc, String platform, String enterFrom) {
        JSONObject params = new JSONObject();
        try {
            params.put("error_code", errorCode);
            params.put("error_desc", errorDesc == null ? "" : errorDesc);
            if (enterFrom != null && !enterFrom.isEmpty()) {
                params.put("enter_from", enterFrom);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Plain stand-in for the outside monitor's report of a third-party sign-in through the given
     * platform: the event the monitor receives it under is not in this program, so nothing is sent.
     */
    public static void report(int status, String platform, int errorCode, String errorDesc) {
    }

    /** A phone sign-in through the passport flow. */
    public static void reportLogin(int status, int errorCode, String errorDesc) {
        AsyncMonitor.reportStatus("monitor_login_phone_passport", status, buildLoginEventParams(errorCode, errorDesc, "", ""));
    }

    public static void reportLogin(boolean success, int errorCode, String errorDesc) {
        reportLogin(success ? 0 : 1, errorCode, errorDesc);
    }

    /**
     * Plain stand-in for the outside monitor's report of an email sign-in: the event the monitor
     * receives it under is not in this program, so nothing is sent.
     */
    public static void logEmailResult(int status, int errorCode, String errorDesc) {
    }

    /**
     * Plain stand-in for the outside monitor's report of an SMS sign-in: the event the monitor
     * receives it under is not in this program, so nothing is sent.
     */
    public static void logSmsResult(boolean success, int errorCode, String errorDesc) {
    }

    public static void reportSms(boolean success, int errorCode, String errorDesc) {
        logSmsResult(success, errorCode, errorDesc);
    }

    /**
     * Plain stand-in for the outside monitor's report of an email sign-up (with its log id): the
     * event the monitor receives it under is not in this program, so nothing is sent.
     */
    public static void reportSignUp(int status, int errorCode, String logId) {
    }
}
