/*
 * Listener for the stages of an HTTP call, from DNS lookup and connection setup through request
 * sending, response headers and the end of the call. Every callback here has an empty body, so
 * calling one has no effect unless a subclass overrides it, and a subclass overrides only the
 * events it needs.
 */
package app.feed;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;

import org.json.JSONObject;

public class CallEventListener extends BaseEventListener {

    public void onCallStart() {
    }

    public void onDnsResolved(List<String> list, IntPair range) {
    }

    public void onRequestStart(HttpClientRequest request5) {
    }

    public void onRequestFailed(IOException iOException, HttpClientRequest request5) {
    }

    public void onSecureConnectFailed(IOException iOException, List<String> list, boolean z, IntPair range) {
    }

    public void onConnectFailed(RaceState raceState, IOException iOException, ConnectionRecord connectionRecord, HttpClientRequest request5) {
    }

    public void onConnectionAcquired(Call call, RouteDecision routeDecision, long j) {
    }

    public void onConnectionReleased(Call call) {
    }

    public void onRequestSent(Call call) {
    }

    public void onRequestBodySent(Call call, long bytes) {
    }

    public void onResponseHeaders(Call call, NetResponse response) {
    }

    public void onResponseReadStart(Call call) {
    }

    public void onHostResolveStart(Call call, String host) {
    }

    public void onHostResolved(Call call, String host, List<InetAddress> addresses) {
    }

    /**
     * Carries the same event as onHostResolved plus a detail string; both bodies are empty here,
     * so overriding one does not make the other run.
     */
    public void onHostResolvedDetail(Call call, String host, List<InetAddress> addresses, String detail) {
    }

    public void onCustomEvent(Call call, JSONObject event) {
    }

    public void responseReceived(Call call, HttpClientResponse response) {
    }

    public void callEnd(Call call) {
    }
}
