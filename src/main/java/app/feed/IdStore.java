/*
 * Reads and writes user and session ids; device id is read-only.
 */
package app.feed;

public interface IdStore {
    String getUserId();
    void setUserId(String userId);
    String getSessionId();
    void setSessionId(String sessionId);
    String getDeviceId();
}
