/*
 * Holds one process-wide device id and follows login status changes from LoginStateHolder, posting
 * bus events when the id is cleared, first becomes ready or changes.
 */
package app.feed;

import android.text.TextUtils;

/**
 * Singleton holder for the device_id with login-awareness.
 */
public class DeviceIdHolder implements LoginListener, LoginStatusListener {

    /**
     * volatile so the double-checked locking in getInstance never exposes a half-built holder.
     */
    public static volatile DeviceIdHolder instance;

    public String deviceId = "";
    public boolean deviceIdReady;

    public DeviceIdHolder() {
        // The holder registers as a listener before reading the id, so status changes during
        // construction are not missed.
        LoginStateHolder.get(AppEnv.getInstance().getContext()).addListener(this);
        deviceId = fetchDeviceId();
        // The holder starts ready only when the fetched id is non-empty.
        deviceIdReady = !TextUtils.isEmpty(deviceId);
    }

    public static DeviceIdHolder getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHolder.class) {
                if (instance == null) {
                    instance = new DeviceIdHolder();
                }
            }
        }
        return instance;
    }

    public static String fetchDeviceId() {
        return LoginStateHolder.get(AppEnv.getInstance().getContext()).getDeviceId();
    }

    @Override
    public final void onLoginStatusChanged(LoginEvent event) {
        // Status 1 or 2 clears the id and marks it not ready, then posts a LogoutEvent.
        if (event.status == 1 || event.status == 2) {
            deviceIdReady = false;
            deviceId = "";
            MainThreadEventBus.postEvent(new LogoutEvent());
        } else if (!deviceIdReady) {
            String id = fetchDeviceId();
            // The id becomes ready even if the fetched value is empty.
            if (!deviceIdReady) {
                MainThreadEventBus.postEvent(new PassportConstants());
                deviceId = id;
                deviceIdReady = true;
            }
        } else {
            String id = fetchDeviceId();
            // Once ready, an event is posted only when the fetched id differs, for example ""
            // changing to "123".
            if (!deviceId.equals(id)) {
                deviceId = id;
                MainThreadEventBus.postEvent(new DeviceIdChangedEvent());
            }
        }
    }
}
