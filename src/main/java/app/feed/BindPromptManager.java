package app.feed;

/**
 * Tracks the bind prompt's status and forwards its events and errors to listeners.
 */
public interface BindPromptManager {
    void addListener(PlatformLoginResultListener loginResultListener2);

    void dismiss(String str);

    /** Hands the delegate a login platform ("vk") while the login dialog readies the lobby. */
    void handlePlatform(String platform);

    /** A login with that platform was asked for: the platform is handed over as handlePlatform does. */
    default void onLoginRequest(String platform) {
        handlePlatform(platform);
    }

    int getStatus(String str);

    void removeListener(PlatformLoginResultListener loginResultListener2);

    void reportDetailedEvent(String str, String str2, String str3, String str4);

    void reportError(String str, PlatformLoginException loginException2);

    void reportEvent(String str, String str2);
}
