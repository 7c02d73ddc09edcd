package app.feed;

import java.io.IOException;
import java.util.List;

/**
 * Every hook is empty. A subclass overrides only the events it needs, and calls on this base class
 * have no effect.
 */
public class CallEventListener extends BaseEventListener {

    public void onCallStart() {
    }

    public void onDnsResolved(List<String> list, IntPair range) {
    }

    public void onRequestStart(Request5 request5) {
    }

    public void onRequestFailed(IOException iOException, Request5 request5) {
    }

    public void onSecureConnectFailed(IOException iOException, List<String> list, boolean z, IntPair range) {
    }

    public void onConnectFailed(RaceState raceState, IOException iOException, ConnectionRecord connectionRecord, Request5 request5) {
    }

    public void onConnectionAcquired(Call call, RouteDecision routeDecision, long j) {
    }

    public void onConnectionReleased(Call call) {
    }
}
