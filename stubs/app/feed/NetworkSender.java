package app.feed;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash server's event client: the crash server cannot be reached from
 * this build, so no batch is sent and every send reports failure.
 */
public final class NetworkSender {
    private NetworkSender() {
    }

    /** Posts the JSON batch to url; true when the server took it, which never happens here. */
    public static boolean send(String url, JSONObject body) {
        return false;
    }
}
