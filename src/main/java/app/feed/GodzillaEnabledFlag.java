package app.feed;

/** Set once the crash-protection manager has been started at its first stage. */
public final class GodzillaEnabledFlag {
    public static volatile boolean enabled;

    private GodzillaEnabledFlag() {
    }
}
