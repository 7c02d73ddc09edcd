/*
 * Process-wide caches for templates, resources and bundles. Each is an LruCache of 8 entries keyed
 * by a string that cacheKeyOf derives from a request URL. A second level keeps per-business
 * template caches in a lazily created concurrent map, selected by the URL's spark_perf_biz or
 * spark_perf_bid parameter. parseUri turns null or unparsable input into Uri.EMPTY, so the helpers
 * work on an empty Uri instead of failing on bad input.
 */
package app.feed;

import kotlinx.coroutines.Deferred;
import android.net.Uri;
import android.util.LruCache;

import java.util.Map;

public final class ResourceCacheRegistry {
    public static final LruCache<String, TemplateSource> memoryCache = new LruCache<>(8);

    public static LruCache<String, Deferred<Object>> resourceCache = new LruCache<>(8);

    public static LruCache<String, Deferred<Object>> bundleCache = new LruCache<>(8);
    /**
     * Built on the first getValue through ContainerRegistryMapFactory.
     */
    public static final LazyValue containerRegistry = LazyFactory.lazyOf(new ContainerRegistryMapFactory());

    public static String cacheKeyOf(String str) {
        Uri parseUri = parseUri(str);
        String queryParameter = parseUri.getQueryParameter("url");
        if (queryParameter == null) {
            queryParameter = parseUri.getQueryParameter("surl");
        }
        if (TextChecker.isValid(queryParameter)) {
            return TextChecker.keyOf(parseUri(queryParameter));
        }
        return "lynxview://" + parseUri.getQueryParameter("channel") + "/" + parseUri.getQueryParameter("bundle");
    }

    public static TemplateSource getCachedEntry(String str) {
        return memoryCache.get(cacheKeyOf(str));
    }

    public static TemplateSource getCachedByBizId(String str) {
        LruCache<String, TemplateSource> lruCache;
        // The business id is never null, because getPerfBizId falls back to ""; this matters since
        // ConcurrentHashMap rejects null keys. An unknown id gives null.
        BizTemplateCache templateCache = getContainerMap().get(getPerfBizId(str));
        if (templateCache != null) {
            lruCache = templateCache.templates;
        } else {
            lruCache = null;
        }
        if (lruCache != null) {
            return lruCache.get(cacheKeyOf(str));
        }
        return null;
    }

    /**
     * spark_perf_biz wins over spark_perf_bid; with neither present, the id is the empty string.
     */
    public static String getPerfBizId(String str) {
        Uri parseUri = parseUri(str);
        String queryParameter = parseUri.getQueryParameter("spark_perf_biz");
        if (queryParameter == null) {
            queryParameter = parseUri.getQueryParameter("spark_perf_bid");
            if (queryParameter == null) {
                queryParameter = "";
            }
        }
        return queryParameter;
    }

    public static Deferred<Object> getBundle(String str) {
        return bundleCache.get(cacheKeyOf(str));
    }

    public static Deferred<Object> getResource(String str) {
        return (Deferred<Object>)resourceCache.get(cacheKeyOf(str));
    }

    public static Map<String, BizTemplateCache> getContainerMap() {
        return (Map) containerRegistry.getValue();
    }

    /**
     * A parse failure is caught and turned into a failure object. When that object is an
     * ErrorResult, the method returns Uri.EMPTY, as it does for null input.
     */
    public static Uri parseUri(String str) {
        Object obj;
        if (str == null) {
            return Uri.EMPTY;
        }
        try {
            obj = Uri.parse(str);
        } catch (Throwable th) {
            obj = ErrorLogger.createFailure(th);
        }
        if (obj instanceof ErrorResult) {
            obj = Uri.EMPTY;
        }
        return (Uri) obj;
    }
}
