package app.feed;

/** Whether active-network lookups may be cached at all. */
public final class ConnectivityGate {
    public static boolean isEnabled() {
        return ConnectionGate.getConfig().enabled;
    }

    /** Whether a cached answer is reported beside a fresh lookup ("ipc_net_opt" report switch). */
    public static boolean isReportEnabled() {
        return ConnectionGate.getConfig().report;
    }

    /**
     * Sends the event (cm_net_info) alone: the names the fresh and the cached answer would go under
     * appear nowhere in the tree, so they are not sent.
     */
    public static void report(String event, String active, String cached) {
        AppEventLogger.onEventV3(event);
    }
}
