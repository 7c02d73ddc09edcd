package app.feed;

import java.util.List;

/**
 * Told how a QUIC call ended: with an error code or normally, the hosts the call reported, and an
 * IntPair of its read counts (start: reads asked, end: native reads issued).
 */
public interface ResolveCallback {
    void onError(int errorCode, List<String> hosts, IntPair stats);

    void onComplete(List<String> hosts, IntPair stats);
}
