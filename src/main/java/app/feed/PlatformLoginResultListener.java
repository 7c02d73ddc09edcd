/*
 * Receives platform login errors as a PlatformLoginException and events as four strings.
 */
package app.feed;

public interface PlatformLoginResultListener {
    void onError(String str, PlatformLoginException loginException2);

    void onEvent(String str, String str2, String str3, String str4);
}
