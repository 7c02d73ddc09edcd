package app.feed;

/**
 * Sets up the token SDK the account service relies on: the app's passport host and the token
 * settings for the API host. AccountSdk.init runs only once, so later calls do nothing.
 */
public final class AppInitializer2 {
    public static final AppInitializer2 instance = new AppInitializer2();

    public synchronized void init() {
        if (AccountSdk.host == null) {
            AccountSdk.host = new TokenApiBridge();
        }
        AccountSdk.init(AppContextHolder2.application, new HostConfig2(ApiConfig.apiHost));
    }
}
