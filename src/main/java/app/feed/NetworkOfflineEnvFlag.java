package app.feed;

/** Whether the network component runs against the offline (test) environment. */
public final class NetworkOfflineEnvFlag {
    public static volatile boolean offlineEnv;

    private NetworkOfflineEnvFlag() {
    }
}
