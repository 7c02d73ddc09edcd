/*
 * Times one Google sign-in attempt and reports its outcome to the monitor as the event
 * monitor_google_auth. reportAuthStart records a start time; the next success or failure call
 * sends the duration, a result of 1 or 0, and the scene or reason, then clears the start so
 * further outcome calls are ignored until another start. getInstance prefers a registered service
 * and otherwise shares one lazily created instance.
 */
package com.ss.android.ugc.aweme.mini_lobby;

import app.feed.MonitorReporter;
import app.feed.ServiceRegistry;
import app.feed.StartTime;

import com.ss.android.ugc.aweme.mini_lobby_api.lobby_exception.IGoogleAuthMonitor;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleAuthMonitorImpl implements IGoogleAuthMonitor {
    public static IGoogleAuthMonitor getInstance() {
        Object service = ServiceRegistry.getService(IGoogleAuthMonitor.class, false);
        if (service != null) {
            return (IGoogleAuthMonitor) service;
        }
        if (ServiceRegistry.googleAuthMonitor == null) {
            synchronized (IGoogleAuthMonitor.class) {
                if (ServiceRegistry.googleAuthMonitor == null) {
                    ServiceRegistry.googleAuthMonitor = new GoogleAuthMonitorImpl();
                }
            }
        }
        return (GoogleAuthMonitorImpl) ServiceRegistry.googleAuthMonitor;
    }

    /**
     * The value -1 means no attempt is being timed; isStarted tests for it.
     */
    public long startTimeMillis = -1;

    private final boolean isStarted() {
        return this.startTimeMillis != -1;
    }

    // Durations longer than five minutes are reported as -1.
    private final long getElapsedMillis() {
        // Both timestamps add StartTime.timestamp, so it cancels out: a start read at 10,000 and a
        // current read of 12,500 give 2,500 ms, provided the offset has not changed in between.
        long elapsed = System.currentTimeMillis() + StartTime.timestamp - this.startTimeMillis;
        if (elapsed > TimeUnit.MINUTES.toMillis(5)) {
            return -1;
        }
        return elapsed;
    }

    @Override
    public final void reportAuthStart() {
        this.startTimeMillis = System.currentTimeMillis() + StartTime.timestamp;
    }

    @Override
    public final void reportAuthSuccess(String str) {
        try {
            // Without a prior reportAuthStart nothing is sent, so a stray or repeated outcome
            // report has no effect.
            if (!isStarted()) {
                return;
            }
            long duration = getElapsedMillis();
            JSONObject object = new JSONObject();
            object.put("duration", duration);
            object.put("result", 1);
            object.put("scene", str);
            MonitorReporter.getMonitor().report("monitor_google_auth", object, null);
            // Cleared only after the report call returns, so the start time stays set if building
            // or sending the event throws.
            this.startTimeMillis = -1;
        } catch (JSONException e) {
            // The JSONException leaves this method as an unchecked throw, skipping the reset
            // above.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void reportAuthFailure(String str) {
        try {
            if (!isStarted()) {
                return;
            }
            long duration = getElapsedMillis();
            JSONObject object = new JSONObject();
            object.put("duration", duration);
            object.put("result", 0);
            object.put("reason", str);
            MonitorReporter.getMonitor().report("monitor_google_auth", object, null);
            this.startTimeMillis = -1;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
