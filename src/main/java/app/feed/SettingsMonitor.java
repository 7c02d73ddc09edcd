package app.feed;

import java.util.HashMap;
import java.util.Map;

/** Reports settings requests that failed. */
public final class SettingsMonitor {
    private SettingsMonitor() {
    }

    public static void report(SettingsRecord record) {
        Map<String, String> params = new HashMap<>();
        params.put("name", record.name);
        params.put("request_mode", String.valueOf(record.requestMode));
        params.put("http_status", String.valueOf(record.httpStatus));
        params.put("error_code", String.valueOf(record.errorCode));
        params.put("error_message", record.errorMessage != null ? record.errorMessage : "");
        EventAnalytics.sendEvent("settings_request_error", params);
    }

    public static void reportError(int type, int code, String message, String extra) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("error_code", String.valueOf(code));
        params.put("error_message", message != null ? message : "");
        params.put("extra", extra != null ? extra : "");
        EventAnalytics.sendEvent("settings_error", params);
    }
}
