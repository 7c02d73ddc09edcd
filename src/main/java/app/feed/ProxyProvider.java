package app.feed;

/** Gives the proxy settings an NetworkHttpClient's calls go through (HttpCall hands them to ProxyInterceptor). */
public interface ProxyProvider {
    /** The current proxy settings; null for a direct connection. */
    ProxyConfig getProxyConfig();
}
