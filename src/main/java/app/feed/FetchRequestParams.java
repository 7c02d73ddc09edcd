package app.feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * How a HybridResourceFetcher is to fetch one web resource: whether it is the page itself or a
 * resource of it, the fetchers to try in order, the Gecko access key, channel and bundle, whether
 * the memory cache may answer, whether only what is on the device may be used, and extras.
 */
public class FetchRequestParams {
    public final RequestScene scene;
    /** Fetcher names in the order they are tried. */
    public List<String> fetcherSequence = new ArrayList<>();
    public String accessKey;
    public String channel;
    public String bundle;
    public boolean enableMemoryCache;
    /** Fetch only what is on the device, never from the network. */
    public boolean onlyLocal;
    /** Wait for a pending Gecko package update before reading the package. */
    public boolean waitGeckoUpdate;
    public final Map<String, Object> customParams = new HashMap<>();

    public FetchRequestParams(RequestScene scene) {
        this.scene = scene;
    }

    /** The Gecko package location the request names (access key, channel and bundle). */
    public GeckoModel getGeckoModel() {
        return new GeckoModel(accessKey, channel, bundle);
    }
}
