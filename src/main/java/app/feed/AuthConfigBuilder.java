package app.feed;

/**
 * Builds the settings of a third-party sign-in: the platform's app id and the sign-in mode.
 * Each platform has its own builder (VK, Facebook).
 */
public class AuthConfigBuilder {
    public final String appId;
    public int mode;

    public AuthConfigBuilder(String appId) {
        this.appId = appId;
    }

    public VkSession build() {
        return new VkSession(appId, mode);
    }
}
