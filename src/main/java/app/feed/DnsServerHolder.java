package app.feed;

/** The client IP the HTTPDNS server last saw this device under, as its replies publish it ("cip"). */
public final class DnsServerHolder {
    public static volatile String server;

    private DnsServerHolder() {
    }
}
