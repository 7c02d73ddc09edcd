/*
 * Sends permission analytics events through EventAnalytics. Each event carries an
 * insertion-ordered string map in which a true flag is recorded as "0" and a false one as "1".
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 权限埋点
 */
public final class PermissionEvents {
    /**
     * 相机权限请求
     *
     * @param isOpen 是否同意
     */
    public static void reportCameraPermissionCheck(boolean isOpen) {
        final Map<String, String> map = new LinkedHashMap<>();
        map.put("file", isOpen ? "0" : "1");
        EventAnalytics.sendEvent("camera_permission_allow_check_click", map);

    }

    /**
     * 麦克风权限请求
     *
     * @param isOpen 是否同意
     */
    public static void reportMicrophonePermissionAllow(boolean isOpen, String from) {
        final Map<String, String> map = new LinkedHashMap<>();
        // The from value is put into the map as given, and a LinkedHashMap also accepts null here.
        map.put("enter_from", from);
        map.put("microphone", isOpen ? "0" : "1");
        EventAnalytics.sendEvent("allow_microphone_access_click", map);
    }

    /**
     * 请求权限
     *
     * @param isOpen2         相机权限是否同意
     * @param isOpenAudoio    麦克风权限是否同意
     */
    public static void reportCameraMicrophonePermissionCheck(boolean isOpen2, boolean isOpenAudoio) {
        // This reuses the event name of the camera-only report but sends "camera" and "microphone"
        // keys instead of "file".
        final Map<String, String> map = new LinkedHashMap<>();
        map.put("camera", isOpen2 ? "0" : "1");
        map.put("microphone", !isOpenAudoio ? "1" : "0");
        EventAnalytics.sendEvent("camera_permission_allow_check_click", map);
    }
}
