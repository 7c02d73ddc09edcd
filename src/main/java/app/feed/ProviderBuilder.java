package app.feed;

/**
 * Builds the settings of a sign-in provider of the login lobby: its client id and its type
 * (the sign-in mode).
 */
public class ProviderBuilder extends AuthConfigBuilder {

    public ProviderBuilder(String clientId) {
        super(clientId);
    }

    public int getType() {
        return mode;
    }

    public void setType(int type) {
        this.mode = type;
    }
}
