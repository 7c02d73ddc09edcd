/*
 * Holds process-wide app-log state: synchronized listener lists for device and install id changes,
 * and LiveData subjects that AppLogInitCallback's runnables fill. notifyDeviceIdChanged reads the
 * current server device id and passes it to each registered DeviceIdListener.
 */
package app.feed;

import com.ss.android.common.applog.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class AppLogState {
    public static final List<DeviceIdListener> deviceIdListeners = Collections.synchronizedList(new ArrayList<>());
    public static final List<Object> installIdListeners = Collections.synchronizedList(new ArrayList<>());
    public static final MutableLiveData<Boolean> newUserSubject = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> startUserSubject = new MutableLiveData<>();
    public static final MutableLiveData<DeviceResetAction> deviceStateSubject = new MutableLiveData<>();
    public static final AppLogInitCallback appLogCallback = new AppLogInitCallback();

    public static void notifyDeviceIdChanged() {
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

    public static String getServerDeviceId() {
        String serverDeviceId = AppLog.getServerDeviceId();
        // A null id from AppLog becomes the empty string, so callers and device id listeners never
        // receive null.
        return serverDeviceId == null ? "" : serverDeviceId;
    }
}
