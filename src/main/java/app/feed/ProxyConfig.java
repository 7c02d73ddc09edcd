package app.feed;

/**
 * Proxy settings. ENABLED switches the routing of ProxyWebView calls through the proxy node chain
 * for every view at once; HttpCall hands an instance to its ProxyInterceptor.
 */
public class ProxyConfig {
    public static volatile boolean ENABLED = true;
}
