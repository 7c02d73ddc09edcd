package app.feed;

/**
 * Builds the settings of a Facebook sign-in.
 */
public final class FacebookAuthConfigBuilder extends AuthConfigBuilder {
    public FacebookAuthConfigBuilder(String appId) {
        super(appId);
    }
}
