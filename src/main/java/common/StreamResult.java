package common;

/** What INetworkDepend.requestForStream answers with; no caller reads it yet. */
public final class StreamResult {
}
