package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Result of loading one resource for a GeckoChannel request: where the file is, where it came from,
 * its bytes, whether it loaded, and the error and timings recorded on the way.
 */
public final class ElementTree {
    public final GeckoChannel request;

    public String filePath;
    /** Origin as set by the loader, e.g. "gecko" or "online". */
    public String source;
    /** Origin as reported by the resource loader, lower case, e.g. "memory" or "builtin". */
    public String resourceFrom;
    public String channel;
    public String locale;
    public String loadType;

    public boolean loaded;
    public boolean ready;
    public boolean isFinished;
    public boolean success;
    public boolean reportAll;

    public long startTime;
    public long durationMs;

    public byte[] data;

    public final ErrorInfo errorInfo = new ErrorInfo();
    public final ErrorInfo error = errorInfo;

    /** Moments of the load by name, e.g. "gecko_update_finish". */
    public final Map<String, Long> timestamps = new LinkedHashMap<>();
    public final Map<String, Long> timings = timestamps;

    public ElementTree(GeckoChannel request) {
        this.request = request;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    /** Why a load failed: a code and a message. */
    public static final class ErrorInfo {
        public int code;
        public String message;

        public void setError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "code: " + code + ", message: " + message;
        }
    }
}
