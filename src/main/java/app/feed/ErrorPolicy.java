package app.feed;

/**
 * Whether network work may go ahead: requests, pre-connects, downloads and the error pages all
 * ask it before trying the network. Reads the device's connectivity on each call.
 */
public final class ErrorPolicy {
    public static final ErrorPolicy DEFAULTS = new ErrorPolicy();
    public static final ErrorPolicy instance = DEFAULTS;

    private ErrorPolicy() {
    }

    public boolean isNetworkAvailable() {
        return NetworkTypeResolver.isNetworkAvailable(PlayerKitAppContext.context);
    }

    public boolean isAvailable() {
        return isNetworkAvailable();
    }

    public boolean isEnabled() {
        return isNetworkAvailable();
    }
}
