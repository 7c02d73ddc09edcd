package app.feed;

/**
 * Finishes a third-party login that waited for its platform plugin. A platform whose login was
 * already handed to a flow (delivered cleared) is left alone. Once the plugin is in, the login
 * runs through the platform SDK; when it fails to arrive, the web flow takes over with the
 * platform's token.
 */
public final class OAuthPluginDeliveryListener implements PluginDeliveryListener {
    public final OAuthLoginManager manager;

    public OAuthPluginDeliveryListener(OAuthLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDeliveryStarted(String platformId) {
    }

    @Override
    public void onDeliverySucceeded(String platformId) {
        if (PluginDeliveryTracker.isDelivered(platformId)) {
            manager.loginBySdk(platformId);
        }
    }

    @Override
    public void onDeliveryFailed(String platformId) {
        if (PluginDeliveryTracker.isDelivered(platformId)) {
            OAuthLoginManager.startTokenFilterActivity(platformId,
                    PluginDeliveryTracker.platformStates.get(platformId).token);
        }
    }
}
