package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The context of one hybrid page: where it came from (bidFrom), its container and url, its
 * request session, trace and extra params, and the services registered for it by type.
 */
public class PageContext extends SparkContext {
    /** Live page contexts by their key. */
    public static final Map<String, PageContext> entries = new ConcurrentHashMap<>();

    public String bidFrom;
    public String containerId = LD;
    public String url;
    public HybridRequestHolder hybridSession;
    public HybridRequestHolder requestHolder;
    public Object traceContext;
    public final Map<String, Object> extras = new LinkedHashMap<>();
    /** Set once the Spark plugins have been prepared for this page. */
    public boolean pluginPrepared;
    /** Above 0 once a Lynx prefetch has been started for this page. */
    public int prefetchState;

    /** The key this page is known by in its monitor events (LoadStateReporter). */
    public String pageKey;
    /** The monitor session of this page's events. */
    public String sessionId;
    /** Tags sent with this page's monitor events. */
    public Map<String, String> tags = new LinkedHashMap<>();

    public PageContext() {
    }

    public PageContext(String key) {
        this.sessionKey = key;
        this.pageKey = key;
    }

    public <T> T getService(Class<T> type) {
        return get(type);
    }

    public <T> void put(Class<T> type, T value) {
        registerService(type, value);
    }

    public <T> void register(Class<T> type, T value) {
        registerService(type, value);
    }
}
