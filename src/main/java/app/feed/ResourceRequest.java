/*
 * Parameters for one resource load: type, candidate URLs, channel and bundle names, cache and
 * update flags, and extras. Identity uses only type: equals, hashCode and toString go through
 * keys(). So two requests of the same type are equal whatever their URLs or channel.
 */
package app.feed;

import com.bytedance.forest.model.GeckoSource;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ResourceRequest {

    public ResourceType type;

    public List<String> urls;
    public boolean isCached;

    /**
     * A nullable Boolean, like allowDelta and useCache, so null can mean unset as opposed to
     * false.
     */
    public Boolean priority;

    public String version;

    public String name;

    public String scene;

    public String channel;

    /** The file asked for inside the channel, e.g. "lang.json"; null when unset. */
    public String bundle;

    public final Map<String, Object> extras;

    public Boolean allowDelta;

    public GeckoSource source;

    public Boolean useCache;
    public boolean needCheck;
    public boolean isRetry;
    public boolean isPreload;
    public boolean isPrefetch;
    public boolean isForce;
    public boolean isOffline;
    public boolean isSilent;
    public boolean isRestore;

    public String accessKey;

    public ResourceRequest(ResourceType resourceType) {
        this.type = resourceType;
        // Assigns the shared ExtraPaths.defaultPaths list itself, so changing urls in place also
        // changes it for other requests that kept the default.
        this.urls = ExtraPaths.defaultPaths;
        this.version = "";
        this.name = "";
        // Insertion-ordered, so extras iterate in the order they were put.
        this.extras = new LinkedHashMap<>();
    }

    public ResourceRequest() {
        this(ResourceType.OTHER);
    }

    private Object[] keys() {
        return new Object[]{this.type};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResourceRequest)) return false;
        return StringFormatter.arrayEquals(((ResourceRequest) other).keys(), this.keys());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.keys());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("RequestParams:%s", this.keys());
    }
}
