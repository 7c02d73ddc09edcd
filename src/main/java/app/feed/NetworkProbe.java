package app.feed;

/** Probes the device's network for a tracking channel before it sends. */
public final class NetworkProbe {
    private NetworkProbe() {
    }

    /** The kind of network the device is on now (NONE without a connected network). */
    public static NetworkType probe() {
        return NetworkTypeResolver.resolve(PlayerKitAppContext.context);
    }
}
