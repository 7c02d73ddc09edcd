package app.feed;

/**
 * The settings of a third-party sign-in (VK or Facebook) as an auth config builder made them:
 * the platform's app id and the sign-in mode.
 */
public class VkSession {
    public final String appId;
    public final int mode;

    public VkSession(String appId, int mode) {
        this.appId = appId;
        this.mode = mode;
    }
}
