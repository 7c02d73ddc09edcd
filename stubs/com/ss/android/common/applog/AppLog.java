// Stand-in for the outside AppLog analytics library. Its one server call is the device
// registration: when the app makes its instance at its start, it asks the API server stand-in's
// device-register endpoint (api.host) for the device id, which it answers from then on. The
// install id stays unset, and events handed over are accepted and dropped. The instance members
// are the ones the library's own event thread works with. It keeps the registered device id
// itself and tells no one of the registration, so the app's ObserveDeviceRegister task has
// nothing to watch.
package com.ss.android.common.applog;

import android.content.Context;
import android.os.Bundle;

import app.feed.AppEnvironmentHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AppLog {
    public static volatile AppLog sInstance;
    public static volatile boolean sStopped;
    public static volatile boolean sHasLoadDid;
    public static volatile boolean sPendingActiveUser;
    public static volatile boolean sHasManualInvokeActiveUser;
    public static final List<Object> sGlobalEventCallbacks = new ArrayList<>();

    private static volatile String sServerDeviceId;
    private static volatile String sInstallId;
    private static volatile long sUserId;
    private static volatile Bundle sCustomerHeader;
    private static volatile String sSessionId;

    public Context mContext;
    public final ItemQueue mQueue = new ItemQueue();
    public long mSessionInterval = 30000L;
    public boolean mHasUpdateConfig;

    /** The app makes its instance at its start: the device registers then, off the calling thread. */
    public AppLog() {
        new Thread(AppLog::registerDevice, "device_register").start();
    }

    /** Asks the API server's device-register endpoint for the device id and keeps its answer. */
    private static void registerDevice() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(AppEnvironmentHolder.host + "/device/register/").openConnection();
            connection.setRequestMethod("POST");
            try (InputStream in = connection.getInputStream()) {
                sServerDeviceId = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("device_id");
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    /** The event queue of the library's event thread. */
    public static final class ItemQueue {
        private final LinkedList<Object> items = new LinkedList<>();

        public boolean isEmpty() {
            return items.isEmpty();
        }

        @SuppressWarnings("unchecked")
        public <T> T poll() {
            return (T) items.poll();
        }

        void add(Object item) {
            items.add(item);
        }
    }

    public static String getServerDeviceId() {
        return sServerDeviceId;
    }

    public static String getInstallId() {
        return sInstallId;
    }

    public static void setUserId(long userId) {
        sUserId = userId;
    }

    public static void setAbSDKVersion(String version) {
    }

    public static void setCustomerHeader(Bundle header) {
        sCustomerHeader = header;
    }

    public static String getCurrentSessionId() {
        return sSessionId;
    }

    /** Puts the ids the library holds into the map; ids not yet known are left out. */
    public static void getSSIDs(Map<String, String> map) {
        if (map == null) {
            return;
        }
        if (sServerDeviceId != null) {
            map.put("device_id", sServerDeviceId);
        }
        if (sInstallId != null) {
            map.put("install_id", sInstallId);
        }
        if (sUserId != 0L) {
            map.put("user_id", String.valueOf(sUserId));
        }
    }

    /** Events are dropped here, so nothing waits for the device registration. */
    public static void tryWaitDeviceInit() {
    }

    public static void activeUserInvokeInternal(Context context) {
        sPendingActiveUser = false;
    }

    public static void recordMiscLog(Context context, String type, JSONObject content) {
    }

    public static void onEvent(Context context, String tag, String label, long value, long extValue,
                               JSONObject extJson, Object params, long eventTime) {
    }

    public void enqueue(Object event) {
        synchronized (mQueue) {
            if (sStopped) {
                return;
            }
            mQueue.add(event);
            mQueue.notify();
        }
    }

    /** Nothing is sent from here, so every event is handled once taken off the queue. */
    public void processItem(Object event) {
    }

    /** Real-time sending needs the server: it never succeeds here, and callers queue the event. */
    public boolean sendTimelyEvent(String eventName) {
        return false;
    }

    public boolean setupLogReaper() {
        return true;
    }

    public void ensureHeaderCopy() {
    }

    public void checkSessionEnd() {
    }

    public void tryUpdateConfig(boolean periodic, boolean hardChange, boolean forceSync) {
    }
}
