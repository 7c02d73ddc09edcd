package app.feed;

import java.util.HashMap;
import java.util.Map;

/** How one resource is to be loaded: its Gecko key and channel, the container asking, and extras. */
public class ResourceRequestParams {
    public String accessKey;
    public String channel;
    public int loadMode;
    public ContainerSession container;
    public boolean enableFileWatch;
    /** Load only what is on the device, never from the network. */
    public boolean onlyLocal;
    public boolean waitGeckoUpdate;
    /** Which kind of container asks (for example "web"). */
    public String loaderInfo;
    /** Which loaders this request may use (null: all of them). */
    public LoaderConfig loaderConfig;
    private final Map<String, Object> customParams = new HashMap<>();

    public ResourceRequestParams() {
    }

    public ResourceRequestParams(String accessKey, int loadMode, String channel) {
        this.accessKey = accessKey;
        this.loadMode = loadMode;
        this.channel = channel;
    }

    public Map<String, Object> customParams() {
        return customParams;
    }
}
