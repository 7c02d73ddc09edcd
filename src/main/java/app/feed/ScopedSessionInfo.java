/*
 * A cached session with launch time 0 and its update time set to versionCode.
 */
package app.feed;

public final class ScopedSessionInfo extends CachedSessionInfo {
    public ScopedSessionInfo(String sessionId, long versionCode, String versionName) {
        super(sessionId, versionCode, 0L, versionCode, versionName);
    }
}
