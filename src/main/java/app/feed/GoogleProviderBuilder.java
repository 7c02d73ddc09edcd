package app.feed;

/**
 * Builds the settings of the Google sign-in from the web client id.
 */
public final class GoogleProviderBuilder extends ProviderBuilder {
    public GoogleProviderBuilder(String clientId) {
        super(clientId);
    }
}
