/*
 * Shared runtime state for spark pages: the application, the services, the config and a map of
 * open sessions keyed by URL. A single instance is built lazily through lazyHolder and reached
 * through companion.getSparkContext().
 */
package app.feed;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * 运行环境管理类
 */
public final class SparkRuntimeContext {
    public static final SparkContextHolder companion;
    static {
        SparkContextHolder holder = new SparkContextHolder((byte)0);
        companion = (SparkContextHolder)holder;
    }
    /** The same holder as companion, under the name the Kotlin-style callers use. */
    public static final SparkContextHolder Companion = companion;

    /**
     * Assigned in the last static block, after companion, so a getSparkContext() call made during
     * class setup before then would find it null.
     */
    public static final LazyFactoryValue lazyHolder;
    public volatile Application application;
    public Map<String, Object> serviceRegistry;
    public SparkConfig lifecycleHandler;
    public InitDataProcessor initDataProcessor;
    public ChannelHandler schemaRouter;
    public boolean initialized;
    public HashMap<String, SessionHandle> sessionMap;
    public final CleanCacheConfig cacheConfig;

    public SparkRuntimeContext() {
        this.sessionMap = new HashMap<>();
        this.cacheConfig = new CleanCacheConfig();
    }

    /**
     * With clear set to true, the URL's session is removed without being closed; with clear set to
     * false, it is closed but stays in the map. An unknown URL does nothing in either case.
     */
    public final void closeSession(String url, boolean clear) {
        if (clear) {
            this.sessionMap.remove(url);
        } else {
            SessionHandle session = (SessionHandle)this.sessionMap.get(url);
            if (session != null) {
                session.close();
            }

        }
    }

    /** Makes sure the shared spark context exists (creates it on first use). */
    public static void ensureInitialized() {
        companion.getSparkContext();
    }

    public final <T> void notifySession(String url, Class<T> clz) {
        // Does nothing for a URL that has no session.
        SessionHandle session = (SessionHandle)this.sessionMap.get(url);
        if (session != null) {
            session.notify(clz);
        }

    }

    static {
        LazyFactoryValue lazy = LazyFactory.lazy(LazyMode.SYNCHRONIZED, (Function0)(new SparkContextFactory()));
        lazyHolder = lazy;
    }

}
