package app.feed;

import java.util.HashMap;
import java.util.Map;

/** Whether active-network lookups may be cached at all. */
public final class ConnectivityGate {
    public static boolean isEnabled() {
        return ConnectionGate.getConfig().enabled;
    }

    /** Whether a cached answer is reported beside a fresh lookup ("ipc_net_opt" report switch). */
    public static boolean isReportEnabled() {
        return ConnectionGate.getConfig().report;
    }

    /** Sends the event with the freshly looked-up and the cached network info. */
    public static void report(String event, String active, String cached) {
        Map<String, String> params = new HashMap<>();
        params.put("active", active);
        params.put("cached", cached);
        EventLogger2.logMap(event, params);
    }
}
