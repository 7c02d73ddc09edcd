package app.feed;

/**
 * One caller waiting on a host's DNS lookup: the host asked for, the listener told when it
 * completes, and how long the lookup task waited before it ran.
 */
public final class HostCallback {
    public final String host;
    public final HttpDnsListener listener;
    public final long ioDispatchTime;

    public HostCallback(String host, HttpDnsListener listener, long ioDispatchTime) {
        this.host = host;
        this.listener = listener;
        this.ioDispatchTime = ioDispatchTime;
    }
}
