package app.feed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The outcome of fetching one hybrid resource (template, language pack...) for a channel request:
 * where the file is, where it came from (gecko, memory, builtin...), whether a cached copy was
 * hit, how long each step took, and the log of what went wrong on the way.
 */
public final class GeckoResource {
    /** The request; callers reach it as request or channel. */
    public final GeckoChannel request;
    public final GeckoChannel channel;
    /** What went wrong; callers reach it as log, errorInfo or error. */
    public final FetchLog log;
    public final FetchLog errorInfo;
    public final FetchLog error;
    /** Step name to the time it happened, in ms. */
    public final Map<String, Long> timings = new HashMap<>();
    public final Map<String, Long> timestamps = timings;
    public String path;
    public String source;
    public String cachedSource;
    public boolean hit;
    public boolean local;
    public long lastModified;
    /** Whether a usable file was found; errorCode says why not. */
    public boolean success;
    public int errorCode;
    /** Version of the package the file came from. */
    public long version;
    public boolean ready;
    public boolean isFinished;
    /** Whether the preload report names the full load (true) or leaves it out (null). */
    public boolean reportAll;
    public long startTime;
    public long durationMs;
    /** The bytes already read by the loader, if any. */
    public byte[] data;
    private Object cacheInfo;

    public GeckoResource(GeckoChannel request) {
        this.request = request;
        this.channel = request;
        this.log = new FetchLog();
        this.errorInfo = this.log;
        this.error = this.log;
    }

    /** Whether a usable file was found (the hit flag). */
    public boolean isLoaded() {
        return hit;
    }

    public void setLoaded(boolean loaded) {
        this.hit = loaded;
    }

    /** Where the file came from ("gecko", "memory", "builtin"...), as readers of the load type ask. */
    public String getLoadType() {
        return source;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public Object getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(Object cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    /** The file's bytes (those the loader already read, else the file's); null when there are none. */
    public byte[] readBytes() {
        if (data != null) {
            return data;
        }
        if (path == null) {
            return null;
        }
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
