/*
 * Turns a network snapshot into a map of four string parameters.
 */
package app.feed;

import java.util.Map;

import kotlin.Pair;

public final class NetworkParamsBuilder {
    /**
     * Booleans become "1" or "0", and the type is copied as is. For example, connected, type
     * "wifi", no socket and airplane mode off give network_status "1", network_type "wifi",
     * ws_status "0" and airplane_mode "0".
     */
    public static Map<String, String> buildNetworkParams(NetworkStateSnapshot networkInfo2) {
        Pair[] pairs = new Pair[4];
        String networkStatus = networkInfo2.connected ? "1" : "0";
        pairs[0] = new Pair<>("network_status", networkStatus);
        String networkType = networkInfo2.networkType;
        pairs[1] = new Pair<>("network_type", networkType);
        String wsStatus = networkInfo2.wsConnected ? "1" : "0";
        pairs[2] = new Pair<>("ws_status", wsStatus);
        String airplaneMode = !networkInfo2.airplaneMode ? "0" : "1";
        pairs[3] = new Pair<>("airplane_mode", airplaneMode);
        return MapUtils.mapOf(pairs);
    }
}
