package app.feed;

/**
 * Registered with the DnsManager when the network starts without the TNC config enabled
 * (NetClientManager): the DNS engine calls it once it has initialised. The DnsManager stand-in has
 * no engine and never calls it, so it holds no work.
 */
public final class DnsInitCallback {
}
