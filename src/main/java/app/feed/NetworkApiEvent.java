/*
 * Network API event that wraps a BaseEvent and adds URL parts (url, scheme, domain, path). The
 * getters resolve these parts lazily through a UrlReplacer and cache them in their fields. The
 * origin Uri and a shutdown sample-rate model are carried along for reporting. withHeader derives
 * a copy for a new header that drops the cached parts and per-event state but shares the resolver
 * and Uri.
 */
package app.feed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class NetworkApiEvent implements EventProvider {

    public BaseEvent event;

    /**
     * Source for the lazy getters; Gson skips it by default, though equals and hashCode still
     * compare it.
     */
    public transient UrlReplacer resolver;

    public String url;

    public String scheme;

    public String domain;

    public String path;

    public ShutdownSampleRateModel sampleRate;

    public Uri uri;

    public NetworkApiEvent(BaseEvent event, UrlReplacer resolver, String url, String scheme, String domain, String path, ShutdownSampleRateModel sampleRate, Uri uri) {
        this.event = event;
        this.resolver = resolver;
        this.url = url;
        this.scheme = scheme;
        this.domain = domain;
        this.path = path;
        this.sampleRate = sampleRate;
        this.uri = uri;
    }

    // bits of mask select the default value for the matching argument
    public NetworkApiEvent(BaseEvent event, UrlReplacer resolver, ShutdownSampleRateModel sampleRate, int mask) {
        // Bit 1 swaps in a new BaseEvent, bit 2 drops the resolver, and bit 0x40 swaps in a
        // default ShutdownSampleRateModel; url, scheme, domain, path and uri always start null
        // here.
        this((mask & 1) != 0 ? new BaseEvent() : event, (mask & 2) != 0 ? null : resolver, null, null, null, null, (mask & 0x40) != 0 ? new ShutdownSampleRateModel() : sampleRate, null);
    }

    public NetworkApiEvent() {
        // Mask 255 includes all three bits used, giving a fresh BaseEvent, no resolver and a
        // zeroed sample-rate model.
        this(null, null, null, 255);
    }

    private final Object[] fieldValues() {
        return new Object[] { event, resolver, url, scheme, domain, path, sampleRate, uri };
    }

    @Override
    public BaseEvent getEvent() {
        return event;
    }

    /**
     * Returns a new event for newHeader and leaves this event and its BaseEvent unchanged.
     */
    public NetworkApiEvent withHeader(EventHeader newHeader) {
        BaseEvent event = this.event;
        UrlReplacer resolver = this.resolver;
        String url = this.url;
        String scheme = this.scheme;
        String domain = this.domain;
        String path = this.path;
        ShutdownSampleRateModel sampleRate = this.sampleRate;
        Uri origin = this.uri;

        NetworkApiEvent copy = new NetworkApiEvent(event, resolver, url, scheme, domain, path, sampleRate, origin);
        // Clearing the cached parts makes the copy's getters resolve them again through the shared
        // resolver.
        copy.url = null;
        copy.scheme = null;
        copy.domain = null;
        copy.path = null;

        BaseEvent source = this.event;
        EventHeader header = source.header;
        String version = source.settingsVersion;
        String sdkVersion = source.sdkVersion;
        DefaultSampleRateModel sampleModel = source.sampleModel;
        Map<String, Object> extraInfo = source.extraInfo;
        Set<String> monitorScenes = source.monitorScenes;
        Set<String> reportTags = source.reportTags;
        Map<String, Object> logExtra = source.logExtra;
        List<Object> pendingList = source.pendingList;
        List<OperateHistory> operateHistory = source.operateHistory;
        HandleResult handleResult = source.handleResult;

        // The new BaseEvent holds the same settingsVersion, sdkVersion, sampleModel and logExtra
        // objects as the source, so changes to that model or map show in both events.
        BaseEvent baseEvent2 = new BaseEvent(header, version, sampleModel, extraInfo, monitorScenes, reportTags, logExtra, pendingList, operateHistory, handleResult, sdkVersion);

        copy.event = baseEvent2;
        baseEvent2.header = newHeader;
        // Extra info, tags, scenes, history and handling flags are replaced with fresh empty
        // objects, so the copy starts its own handling.
        baseEvent2.extraInfo = new LinkedHashMap<>();
        baseEvent2.reportTags = new LinkedHashSet<>();
        baseEvent2.monitorScenes = new LinkedHashSet<>();
        List<Object> pendingList2 = baseEvent2.pendingList;

        List<Object> pendingList3 = new ArrayList<>();
        // no pending entry is carried over to the copy
        for (Object it : pendingList2) {
        }

        baseEvent2.pendingList = new ArrayList<>(pendingList3);
        baseEvent2.operateHistory = new ArrayList<>();
        baseEvent2.handleResult = new HandleResult((byte) 0);
        return copy;
    }

    public String getUrl() {
        String str = url;
        // Null and empty both count as unresolved, so an empty result is looked up again on each
        // call; with no resolver the field becomes null.
        if (str == null || str.length() == 0) {
            UrlReplacer resolver = this.resolver;
            url = resolver != null ? resolver.resolveUrl(this) : null;
        }
        return url;
    }

    public String getScheme() {
        String str = scheme;
        if (str == null || str.length() == 0) {
            UrlReplacer resolver = this.resolver;
            scheme = resolver != null ? resolver.resolveScheme(this) : null;
        }
        return scheme;
    }

    public String getDomain() {
        String str = domain;
        if (str == null || str.length() == 0) {
            UrlReplacer resolver = this.resolver;
            domain = resolver != null ? resolver.resolveDomain(this) : null;
        }
        return domain;
    }

    public String getPath() {
        String str = path;
        if (str == null || str.length() == 0) {
            UrlReplacer resolver = this.resolver;
            path = resolver != null ? resolver.resolvePath(this) : null;
        }
        return path;
    }

    /**
     * Equality covers all eight fields, including the transient resolver and the lazily filled URL
     * parts, so calling a getter can change whether two events are equal.
     */
    public final boolean equals(Object other) {
        return this == other || (other instanceof NetworkApiEvent) && FormatUtils.arrayEquals(((NetworkApiEvent) other).fieldValues(), fieldValues());
    }

    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    public final String toString() {
        return FormatUtils.format("NetworkApiEvent:%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }

}
