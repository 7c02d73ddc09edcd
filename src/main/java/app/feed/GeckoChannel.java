/*
 * Describes one resource request by URL, with the flags and defaults a loader reads. Identity
 * rests on the URL alone: equals, hashCode and toString all use keys(), which holds only url. Two
 * channels with the same URL but different flags are equal and collide in hash-based collections.
 */
package app.feed;

import android.net.Uri;

import com.bytedance.forest.model.GeckoSource;
import feed.GeckoResourceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class GeckoChannel {

    public final String url;

    public final GeckoResourceInfo resourceParams;

    public GeckoSource source;
    public boolean needCheck;
    public boolean priority;

    public ResourceType type;

    public List<String> tags;

    public Map<String, Object> extras;
    /** Names of the fetchers to try, in order (e.g. "gecko", "builtin", "cdn"); null keeps the loader's default. */
    public List<String> ignoreCache;
    public boolean sendImmediately;
    public boolean forceUpdate;
    public boolean skipCache;
    public boolean isRetry;
    public boolean isPreload;
    public boolean isPrefetch;
    public boolean isOffline;
    public boolean isSilent;
    public boolean isRestore;
    /** Wait for the package update before reading the file, or never ask for an update. */
    public boolean waitGeckoUpdate;
    public boolean disableGeckoUpdate;

    public String accessKey;

    public HybridResourceLoader owner;

    public GeckoChannel(String url) {
        this.url = url;
        // The parse only checks the URL. A throw is logged through ErrorLogger, and construction
        // goes on with url kept as given.
        try {
            Uri.parse(url);
        } catch (Throwable t) {
            ErrorLogger.capture(t);
        }
        new Uri.Builder().build();
        resourceParams = new GeckoResourceInfo("", "", "");
        source = GeckoSource.CLIENT_CONFIG;
        new ArrayList<>();
        needCheck = false;
        // Read from ExtraPaths.enabled each time a channel is built, so later changes to it affect
        // only new channels.
        priority = ExtraPaths.enabled;
        type = ResourceType.OTHER;
        tags = new ArrayList<>();
        accessKey = "";
    }

    private Object[] keys() {
        return new Object[]{this.url};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GeckoChannel)) return false;
        return StringFormatter.arrayEquals(((GeckoChannel) other).keys(), this.keys());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the keys array as its varargs, giving the same value as hashing a
        // one-element array holding url.
        return Objects.hash(this.keys());
    }

    @Override
    public final String toString() {
        return StringFormatter.format("Request:%s", this.keys());
    }
}
