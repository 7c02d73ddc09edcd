package app.feed;

import com.ss.android.common.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import X._0Bn;

public final class AppLogState {
    /**
     * Synchronized lists let listeners be added from any thread.
     */
    public static final List<DeviceIdListener> deviceIdListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List<Object> installIdListeners = Collections.synchronizedList(new ArrayList<>());
    public static final _0Bn<Boolean> newUserSubject = new _0Bn<>();
    public static final _0Bn<Boolean> startUserSubject = new _0Bn<>();
    public static final _0Bn<DeviceResetAction> deviceStateSubject = new _0Bn<>();
    public static final AppLogInitCallback appLogCallback = new AppLogInitCallback();

    public static void notifyDeviceIdChanged() {
        // Never null here, because getServerDeviceId maps null to an empty string. The device-id
        // listeners are therefore always called.
        String deviceId = getServerDeviceId();
        if (deviceId != null) {
            for (DeviceIdListener deviceIdListener : deviceIdListeners) {
                deviceIdListener.onDidChanged(deviceId);
            }
        }
        if (AppLog.getInstallId() != null) {
            for (Object installIdListener : installIdListeners) {
            }
        }
    }

    /**
     * Normalizes a missing server id to an empty string, so callers need no null check.
     */
    public static String getServerDeviceId() {
        String serverDeviceId = AppLog.getServerDeviceId();
        return serverDeviceId == null ? "" : serverDeviceId;
    }
}
