package app.feed;

/**
 * Builds the settings of a VK sign-in.
 */
public final class VkAuthConfigBuilder extends AuthConfigBuilder {
    public VkAuthConfigBuilder(String appId) {
        super(appId);
    }
}
