/*
 * Holds one session's id, version data, uid, device id and channel, with getters and setters that
 * subclasses override to add caching. It lazily creates one ServiceMonitorQueue and one
 * CrashSessionLogger per instance using double-checked locking. addRecord feeds events into that
 * queue, buffering them aside until the queue has a config and sampling them afterwards.
 */
package app.feed;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class SessionInfo {
    public ServiceMonitorQueue reporter;
    /**
     * Volatile fields make values set on one thread visible to the pool threads that read them.
     */
    public volatile long uid;
    public volatile String deviceId;
    public volatile String channel;
    public CrashInfoProvider filter;
    public CrashSessionLogger logger;
    public final CrashCallbacks lock;
    public volatile String sessionId;
    public volatile String versionName;
    public volatile long versionCode;
    public volatile long updateTime;
    public volatile long launchTime;

    public SessionInfo() {
        System.currentTimeMillis();
        lock = new CrashCallbacks();
    }

    public SessionInfo(String sessionId, long versionCode, long launchTime, long updateTime, String versionName) {
        System.currentTimeMillis();
        this.lock = new CrashCallbacks();
        this.sessionId = sessionId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.updateTime = updateTime;
        this.launchTime = launchTime;
    }

    public String resolveDid(String defaultDid) {
        // Empty counts as unset, same as null. For example, deviceId "" returns defaultDid.
        if (TextUtils.isEmpty(this.deviceId)) {
            return defaultDid;
        }
        return this.deviceId;
    }

    public Map<String, Object> getExtras() {
        return null;
    }

    public final void addRecord(String key, int status, JSONObject data, JSONObject extra) {
        // The reporter is created even when the key is empty and the record is dropped.
        ServiceMonitorQueue monitorQueue = getReporter();
        if (!TextUtils.isEmpty(key)) {
            // without a config only a limited number of events is buffered
            if (monitorQueue.config != null || ServiceMonitorQueue.activeCount.get() <= 100) {
                // With a config, only keys it samples are kept; the thread name and time are taken
                // when the record is added.
                if (monitorQueue.config == null || monitorQueue.config.isSampled(key)) {
                    String name = Thread.currentThread().getName();
                    long currentTimeMillis = System.currentTimeMillis();

                    ServiceEvent serviceEvent = new ServiceEvent(name, currentTimeMillis, key, status, data, extra);
                    if (monitorQueue.config == null) {
                        // no config yet: keep the event aside
                        monitorQueue.spareQueue.add(serviceEvent);
                        ServiceMonitorQueue.activeCount.addAndGet(1);
                    } else {
                        monitorQueue.queue.add(serviceEvent);
                        ServiceMonitorQueue.pendingCount.addAndGet(1);
                    }
                    ServiceMonitorQueue.scheduleIfNeeded();
                }
            }
        }
    }

    public final void reportError(String message, Throwable throwable) {
        CrashSessionLogger logger = getLogger();
        logger.logException(throwable, message);
    }

    public CrashSessionLogger getLogger() {
        if (this.logger == null) {
            synchronized (this) {
                if (this.logger == null) {
                    // Checked twice so that concurrent first calls build a single logger; the
                    // second check runs under the lock.
                    this.logger = new CrashSessionLogger(this);
                }
            }
        }
        return this.logger;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannel() {
        return this.channel;
    }

    public long getUid() {
        return this.uid;
    }

    public SessionSnapshot getSnapshot() {
        // The base snapshot always has update time 0, unlike getUpdateTime, which returns the
        // stored field.
        return new SessionSnapshot(this.versionCode, this.launchTime, 0L, this.versionName);
    }

    public long getVersionCode() {
        return this.versionCode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getLaunchTime() {
        return this.launchTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public final ServiceMonitorQueue getReporter() {
        if (this.reporter == null) {
            synchronized (this) {
                if (this.reporter == null) {
                    this.reporter = new ServiceMonitorQueue(this);
                }
            }
        }
        return this.reporter;
    }
}
