/*
 * Runs one consumer thread that drains AppLog's mQueue and handles each event with processItem. It
 * also receives AppLog state callbacks: a change of device or install id enqueues an event of type
 * 11 and sets mHasUpdateConfig, which makes the next flag change skip its config update. The loop
 * tracks whether a session is active, so that a quiet spell of mSessionInterval ends the session.
 */
package app.feed;

import com.ss.android.common.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background thread that processes queued AppLog events.
 */
public final class ActionReaper extends Thread implements AppLogStateListener {

    public AppLog appLog;

    /**
     * True after an event has been processed and false again once a wait times out with the queue
     * still empty.
     */
    public boolean sessionActive;

    public ActionReaper(AppLog log) {
        super("ActionReaper");
        appLog = log;
    }

    @Override
    public final void onIdsChanged(String deviceId, String installId) {
        // The event is enqueued even if building the JSON fails, in which case its payload stays
        // unset.
        AppLogEvent event = new AppLogEvent(11);
        JSONObject data = new JSONObject();
        try {
            data.put("device_id", deviceId);
            data.put("install_id", installId);
            event.payload = data;
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        appLog.enqueue(event);
        // Makes the next onFlagsChanged call skip its config update.
        appLog.mHasUpdateConfig = true;
    }

    @Override
    public final void onStateChanged(boolean active) {
        // Sets a static flag; the pending active-user call then runs with the AppLog context.
        AppLog.sHasLoadDid = true;
        if (AppLog.sPendingActiveUser) {
            AppLog.activeUserInvokeInternal(appLog.mContext);
        }
    }

    @Override
    public final void onFlagsChanged(boolean hardChange, boolean forceSync) {
        // One pending mark suppresses exactly one update and is cleared here; without a mark, only
        // a hard change triggers an update.
        if (appLog.mHasUpdateConfig) {
            appLog.mHasUpdateConfig = false;
        } else if (hardChange) {
            appLog.tryUpdateConfig(false, true, forceSync);
        }
    }

    @Override
    public final void run() {
        // The listener is registered before setupLogReaper, so it is in place even when that setup
        // fails and the thread exits at once.
        BaseTracker.addListener(this);

        if (!appLog.setupLogReaper()) {
            return;
        }

        appLog.ensureHeaderCopy();

        appLog.checkSessionEnd();

        while (true) {
            final AppLogEvent event;
            // wait() needs the monitor of mQueue, so the stop check, the wait and the poll all sit
            // inside this block.
            synchronized (appLog.mQueue) {
                if (AppLog.sStopped) {
                    return;
                }
                if (appLog.mQueue.isEmpty()) {
                    try {
                        // An active session waits at most mSessionInterval, so silence can end it;
                        // an idle thread waits with no time limit.
                        if (sessionActive) {
                            appLog.mQueue.wait(appLog.mSessionInterval);
                        } else {
                            appLog.mQueue.wait();
                        }
                    } catch (InterruptedException e) {}
                    // The stop flag is checked again after waking, so a stop during the wait exits
                    // before any event is taken.
                    if (AppLog.sStopped) {
                        return;
                    }
                    event = appLog.mQueue.isEmpty() ? null : appLog.mQueue.poll();
                } else {
                    event = appLog.mQueue.poll();
                }
            }

            if (event != null) {
                appLog.processItem(event);
                sessionActive = true;
            } else if (sessionActive) {
                sessionActive = false;
                appLog.checkSessionEnd();
            }

            // Runs on every pass, including passes that processed nothing.
            appLog.tryUpdateConfig(true, false, false);
        }
    }
}
