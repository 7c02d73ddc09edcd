package app.feed;

/**
 * Builds the settings of the Google One Tap sign-in from the web client id.
 */
public final class GoogleOneTapProviderBuilder extends ProviderBuilder {
    public GoogleOneTapProviderBuilder(String clientId) {
        super(clientId);
    }
}
