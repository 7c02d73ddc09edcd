package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Sends an AppInfoResult back to the page that asked, in the bridge's success envelope (code 1). */
public class AppInfoCallback implements AppInfoHandler {
    public final MapListener callback;

    public AppInfoCallback(MapListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(AppInfoResult result, String message) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", result.status);
        data.put("extra", result.extra);
        data.put("appName", result.appName);
        data.put("appVersion", result.appVersion);
        data.put("channel", result.channel);
        data.put("language", result.language);
        data.put("debuggable", result.debuggable);
        data.put("tag", result.tag);
        data.put("osVersion", result.osVersion);
        data.put("statusBarHeight", result.statusBarHeight);
        data.put("platform", result.platform);
        data.put("deviceModel", result.deviceModel);
        data.put("netType", result.networkType);
        data.put("customData", result.customData);
        data.put("serverDeviceId", result.serverDeviceId);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 1);
        response.put("msg", message);
        response.put("data", data);
        callback.onMap(response);
    }
}
