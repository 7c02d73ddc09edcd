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
    /** What went wrong; callers reach it as log or errorInfo. */
    public final FetchLog log;
    public final FetchLog errorInfo;
    /** Step name to the time it happened, in ms. */
    public final Map<String, Long> timings = new HashMap<>();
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
    private Object cacheInfo;

    public GeckoResource(GeckoChannel request) {
        this.request = request;
        this.channel = request;
        this.log = new FetchLog();
        this.errorInfo = this.log;
    }

    public Object getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(Object cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    /** The file's bytes; null when there is no file or it cannot be read. */
    public byte[] readBytes() {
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
