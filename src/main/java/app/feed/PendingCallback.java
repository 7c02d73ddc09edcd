/*
 * Holds a host and lookup mode together with the DnsRequestCallback to notify; it has no behavior
 * of its own.
 */
package app.feed;

/**
 * 未汇报的请求及回调
 */
public final class PendingCallback {

    public String host;
    public LookupMode type;
    public DnsRequestCallback listener;

    public PendingCallback(final String host, final LookupMode type, final DnsRequestCallback listener) {
        this.host = host;
        this.type = type;
        this.listener = listener;
    }
}
