package app.feed;

/**
 * Sets up the token SDK the account service relies on: the app's passport host and the token
 * settings for the API host. It runs once: AccountSdk.init asks whether a user is logged in, which
 * reaches the account service whose constructor calls this again.
 */
public final class AccountTokenSdkInitializer {
    public static final AccountTokenSdkInitializer instance = new AccountTokenSdkInitializer();

    private boolean started;

    public synchronized void init() {
        if (started) {
            return;
        }
        started = true;
        if (AccountSdk.host == null) {
            AccountSdk.host = new TokenApiBridge();
        }
        AccountSdk.init(AppEnvironmentHolder.application, new TokenHostConfig(ApiConfig.apiHost));
    }
}
