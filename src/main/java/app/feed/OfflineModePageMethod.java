/*
 * Answers x.offlineModePage with two actions: "click" opens the offline detail page, and
 * "check_enable" reports whether offline content exists. Both report an offline_mode_entrance
 * event with enter_from settings: click after its reply, and check_enable only when content
 * exists. An exception in either branch becomes a -5 reply, and unknown actions get -3.
 */
package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OfflineModePageMethod extends BaseBridgeMethod2 {
    public final String name = "x.offlineModePage";

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void handle(MapReader bridgeParams, MapListener resultCallback, BridgeRuntime bridgeScope) {
        String string = ParamUtils.getString(bridgeParams, "action", "");
        int hashCode = string.hashCode();
        if (hashCode != -315685734) {
            if (hashCode == 94750088 && string.equals("click")) {
                Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
                try {
                    // The activity is only null-checked. The detail page is opened through the
                    // home page service with source setting_page, not through the activity.
                    if (currentActivity != null) {
                        HomePageServiceImpl.getHomePageService(false).openOfflineDetail("setting_page");
                        sendResult(resultCallback, new LinkedHashMap(), "");
                    } else {
                        sendResponse(resultCallback, -5, "", new LinkedHashMap());
                    }
                    // The click event is reported even when the activity was null and -5 was sent.
                    IOfflineModeService offlineModeService = OfflineModeServiceImpl.getInstance();
                    Map<String, String> linkedHashMap = new LinkedHashMap<>();
                    linkedHashMap.put("action_type", "click");
                    linkedHashMap.put("enter_from", "settings");
                    offlineModeService.reportOfflineEvent("offline_mode_entrance", linkedHashMap);
                    return;
                } catch (Exception unused) {
                    sendResponse(resultCallback, -5, "", new LinkedHashMap());
                    return;
                }
            }
        } else if (string.equals("check_enable")) {
            try {
                boolean hasOfflineContent = OfflineModeServiceImpl.getInstance().hasOfflineContent();
                Map linkedHashMap2 = new LinkedHashMap();
                linkedHashMap2.put("enable", Boolean.valueOf(hasOfflineContent));
                sendResult(resultCallback, linkedHashMap2, "");
                // The show event is reported only when the entrance is enabled, after the result
                // has gone out.
                if (hasOfflineContent) {
                    IOfflineModeService offlineModeService2 = OfflineModeServiceImpl.getInstance();
                    Map<String, String> linkedHashMap3 = new LinkedHashMap<>();
                    linkedHashMap3.put("action_type", "show");
                    linkedHashMap3.put("enter_from", "settings");
                    offlineModeService2.reportOfflineEvent("offline_mode_entrance", linkedHashMap3);
                    return;
                }
                return;
            } catch (Exception unused2) {
                sendResponse(resultCallback, -5, "", new LinkedHashMap());
                return;
            }
        }
        // Unknown actions, and hash matches that fail equals, get -3 with the method and action in
        // the message.
        StringBuilder sb = new StringBuilder();
        sb.append("action not support (method = ");
        sb.append(getName());
        sb.append("; action = ");
        sb.append(string);
        sb.append(')');
        sendResponse(resultCallback, -3, sb.toString(), new LinkedHashMap());
    }
}
