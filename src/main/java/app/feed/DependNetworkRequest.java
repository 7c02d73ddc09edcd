package app.feed;

import java.util.Map;

/**
 * A request handed to the runtime's network dependency (INetworkDepend). dependProvider is where
 * the host registers that dependency.
 */
public final class DependNetworkRequest {
    public static final NetworkDependHolder dependProvider = new NetworkDependHolder();
    public String url;
    public Map<String, String> headers;
}
