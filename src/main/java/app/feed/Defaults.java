package app.feed;

/**
 * The network check callers reach through ConstantsHolder.DEFAULTS: true while the device has a
 * connected network. It feeds the "connected" flag of the network state, the follow request's
 * "is_network_available" parameter, the uploader's retry decision and the no-network toasts.
 * Read on each call.
 */
public final class Defaults {
    public Defaults(byte unused) {
    }

    public boolean isNetworkAvailable() {
        return NetworkTypeResolver.isNetworkAvailable(AppEnvironmentHolder.application);
    }

    /** The same check under the name most callers use. */
    public boolean isEnabled() {
        return isNetworkAvailable();
    }
}
