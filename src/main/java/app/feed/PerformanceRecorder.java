package app.feed;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.Map;

/**
 * Helpers of the hybrid container's resource loading that read a container's session: the
 * resource host (ContainerHost, e.g. a TemplateLoader) the container registered in its session
 * or page context. Both forms answer null when none is registered; the flag callers pass is not
 * used. It also records how a web page's main document was loaded into the page's templateResData
 * and sets up a web fetch's options from the page schema.
 */
public final class PerformanceRecorder {
    public static final PerformanceRecorder instance = new PerformanceRecorder();

    private PerformanceRecorder() {
    }

    /** The resource host of a container session (TemplateParamsBuilder, ResourceKeyFactory, SessionHook). */
    public static ContainerHost getHost(ContainerSession session, Boolean create) {
        return session == null ? null : session.getService(ContainerHost.class);
    }

    /** The URL a session's page was opened with (its HybridSession's url), or null (SessionHook). */
    public static String getKey(ContainerSession session) {
        return session == null || session.hybridSession == null ? null : session.hybridSession.url;
    }

    /**
     * Records how a web page's main document was loaded through the resource service
     * (HybridWebViewClient) into the page's templateResData: its url, the loader kind, whether a
     * file was found, where it came from and how long the load took. Null values are left out.
     * The flag callers pass is not used.
     */
    public static void recordLoaderResult(String url, Map<String, Object> templateResData, ResourceResult result,
                                          ResourceRequestParams params, long beginTime, boolean isMainDocument) {
        if (templateResData == null) {
            return;
        }
        putIfNotNull(templateResData, "res_url", url);
        putIfNotNull(templateResData, "res_loader", params != null ? params.loaderInfo : null);
        boolean found = result != null && result.filePath != null && !result.filePath.isEmpty();
        templateResData.put("res_state", found ? "success" : "failed");
        putIfNotNull(templateResData, "res_src", result != null && result.resourceFrom != null ? result.resourceFrom.name().toLowerCase() : null);
        templateResData.put("res_duration", System.currentTimeMillis() - beginTime);
    }

    /**
     * Records how a web page's main document was fetched (HybridWebViewClient) into the page's
     * templateResData: its url, whether the fetch succeeded, where it was resolved from, whether
     * it was a cache hit and how long it took. Null values are left out. The flag callers pass is
     * not used.
     */
    public static void recordFetchResult(String url, Map<String, Object> templateResData, FetchResponse response,
                                         long beginTime, long endTime, boolean isMainDocument) {
        if (templateResData == null) {
            return;
        }
        putIfNotNull(templateResData, "res_url", url);
        templateResData.put("res_state", response != null && response.isSucceed ? "success" : "failed");
        putIfNotNull(templateResData, "res_src", response != null ? response.resolvedFrom : null);
        templateResData.put("res_cache_hit", response != null && response.isCacheHit);
        templateResData.put("res_duration", endTime - beginTime);
    }

    /**
     * Sets a main-document fetch's wait-for-update option from the page schema (LCC), where the
     * schema names the PIA parts of the url. Nothing else in the tree sets a PIA fetch apart, so it
     * is set up like any other main document.
     */
    public void applyPiaConfig(FetchRequestParams params, HybridSchemaParam schemaParam) {
        applyDefaultConfig(params, schemaParam);
    }

    /** Sets a main-document fetch's wait-for-update option from the page schema (LCC); an unset option is kept. */
    public void applyDefaultConfig(FetchRequestParams params, HybridSchemaParam schemaParam) {
        if (params == null || schemaParam == null) {
            return;
        }
        if (schemaParam.LCC != null) {
            params.waitGeckoUpdate = schemaParam.LCC;
        }
    }

    /**
     * The url a main document is fetched from when the schema names its PIA parts. No other form
     * of it is known here, so it is the url itself; the flag is not used.
     */
    public static String buildPiaUrl(HybridSchemaParam schemaParam, String url, boolean flag) {
        return url;
    }

    /** The url a web resource is fetched from: the url itself; the params are not changed. */
    public static String resolveUrl(String url, FetchRequestParams params) {
        return url;
    }

    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /** The resource host of a page context (LynxTemplateResultListener's language pack request). */
    public static ContainerHost create(PageContext entry, Boolean create) {
        return entry == null ? null : entry.getService(ContainerHost.class);
    }
}
