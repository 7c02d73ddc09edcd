/*
 * Holds process-wide tracking state in static fields (event sink, extras bundle, flags and a
 * listener list) alongside per-instance context, id store and preferences. Static helpers forward
 * events to the sink, merge extras under a lock and pass flag changes to registered listeners.
 * syncIds first writes the device and install ids into the shared params under their lock, then
 * reports them to every live listener. Subclasses supply onEvent.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTracker {

    public static AppLogV3EventSink sink;
    public static final Object lock = new Object();
    public static final Bundle extras = new Bundle();

    public static volatile boolean enabled = false;
    public static volatile boolean paused = false;
    public static volatile boolean initialized = false;
    public static long lastSyncTime = 0L;
    public static volatile boolean configured = false;

    /**
     * Weak references let listeners be collected without unregistering; cleared entries are not
     * removed from the list but skipped when notifying.
     */
    public static List<WeakReference<AppLogStateListener>> listeners =
            Collections.synchronizedList(new ArrayList<WeakReference<AppLogStateListener>>());

    public final Context context;
    public volatile boolean localOnly;
    public final IdStore idStore;
    public final SharedPreferences prefs;
    public final Object syncLock = new Object();

    public int retryCount;
    public long firstEventTime;
    public long lastEventTime;
    public String deviceId;
    public String installId;
    public volatile Session session;
    public BaseTrackerConfig config;
    public JSONObject header;
    public long pendingSince;

    public static final ThreadLocal<Boolean> reentrantFlag = new ThreadLocal<Boolean>();

    public BaseTracker(Context context, boolean localOnly) {
        firstEventTime = 0L;
        lastEventTime = 0L;
        pendingSince = 0L;

        this.context = context;
        // Each instance builds its own id store and preferences from the given context.
        idStore = IdStoreFactory.create(context);
        prefs = PrefsFactory.create(context);
        this.localOnly = localOnly;
    }

    public static boolean sinkReady = false;

    public abstract void onEvent(String type, String data);

    /**
     * Returns null instead of throwing when building the store or reading the id fails.
     */
    public static String fetchDeviceId(Context context) {
        try {
            return IdStoreFactory.create(context).getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static void addListener(AppLogStateListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(new WeakReference<AppLogStateListener>(listener));
    }

    public static void mergeExtras(Bundle bundle) {
        // Null or empty bundles return early without taking the lock.
        if (bundle == null || bundle.size() <= 0) {
            return;
        }
        // Locks on the shared bundle itself so concurrent merges do not interleave their writes.
        synchronized (extras) {
            extras.putAll(bundle);
        }
    }

    public static void notifyEvent(String eventName, JSONObject data) {
        // Reads the field once into a local so a concurrent change between the null check and the
        // call cannot leave it null.
        AppLogV3EventSink s = sink;
        if (s != null) {
            s.notify(eventName, data);
        }
    }

    public static void notifyStateChanged(boolean enabled, boolean paused) {
        int i = 0;
        // Size is captured before the loop, so listeners added while notifying are not called this
        // round.
        int size = listeners.size();
        while (i < size) {
            Reference<AppLogStateListener> ref = listeners.get(i);
            if (ref != null) {
                AppLogStateListener listener = ref.get();
                if (listener != null) {
                    // A throwing listener is only logged, and the remaining listeners are still
                    // notified.
                    try {
                        listener.onFlagsChanged(enabled, paused);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            i++;
        }
    }

    public final String getUserIdOrEmpty() {
        // In local-only mode the user id is reported as empty without consulting the store.
        if (localOnly) {
            return "";
        }
        return idStore.getUserId();
    }

    public final String getDeviceId() {
        return idStore.getDeviceId();
    }

    public final String getSessionIdValue() {
        return idStore.getSessionId();
    }

    public final void syncIds() {
        String d = idStore.getDeviceId();
        String install = installId;
        // The ids are written only when the shared params object already exists.
        synchronized (TrackerSharedParams.lock) {
            if (TrackerSharedParams.params != null) {
                try {
                    TrackerSharedParams.params.put("device_id", d);
                    TrackerSharedParams.params.put("install_id", install);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        int i = 0;
        int size = listeners.size();
        while (i < size) {
            Reference<AppLogStateListener> ref = listeners.get(i);
            if (ref != null) {
                AppLogStateListener listener = ref.get();
                if (listener != null) {
                    try {
                        // Each listener gets the device id read again from the store, not the
                        // local value written to the shared params.
                        listener.onIdsChanged(idStore.getDeviceId(), installId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
            i++;
        }
    }
}
