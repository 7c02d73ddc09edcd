package app.feed;

/**
 * Registered with the DnsManager once the first TNC config fetch has been started
 * (NetClientManager.initTnc): the DNS engine calls it once it has initialised. The DnsManager
 * stand-in has no engine and never calls it, so it holds no work.
 */
public final class TncInitCallback {
}
