/*
 * Handles "x.sdkmonitor" by replying success with an empty map first and only then running
 * SdkMonitorRunnable on the parameters through OffMainThreadRunner.runOrPost, so the reply does
 * not wait for the monitoring work.
 */
package app.feed;

import app.lambda.SdkMonitorRunnable;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class SdkMonitorMethod extends BaseBridgeMethod2 {
    public static final List<String> monitorKeys = MutableListUtils.listOf("ultra_discover_result_load_rate", "ultra_aweme_open_camera_error_rate", "ultra_monitor_signup_phone_sms", "ultra_monitor_signup_thirdparty", "ultra_monitor_login_phone_sms", "ultra_inbox_page_list_load_rate");

    /**
     * Turns the "log_extra" map into a JSONObject by serializing it to a JSON string and parsing
     * that back. Yields null when the key is missing or when either step throws.
     */
    public static JSONObject parseLogExtra(MapReader params) {
        MapReader logExtraMap = ParamUtils.getMap(params, "log_extra");
        if (logExtraMap == null) {
            return null;
        }
        try {
            String jsonString = JsonConverter.toJson(logExtraMap.toMap());
            return new JSONObject(jsonString);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void handle(MapReader params, MapListener callback, BridgeRuntime x) {
        BaseBridgeMethod2.sendResult(callback, new LinkedHashMap(), "");
        Runnable runnable = new SdkMonitorRunnable(params, 55);
        OffMainThreadRunner.runOrPost(runnable, new ExposeCallbackHandler(callback, 66));
    }

    @Override
    public final String getName() {
        return "x.sdkmonitor";
    }

    @Override
    public final ThreadType getThreadType() {
        return ThreadType.IO;
    }
}
