package app.feed;

/** Whether active-network lookups may be cached at all. */
public final class ConnectivityGate {
    public static boolean isEnabled() {
        return ConnectionGate.getConfig().enabled;
    }
}
