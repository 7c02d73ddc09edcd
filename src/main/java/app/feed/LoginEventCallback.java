/*
 * Callback that receives a login event as three strings.
 */
package app.feed;

public interface LoginEventCallback {
    void onLoginEvent(String str, String str2, String str3);
}
