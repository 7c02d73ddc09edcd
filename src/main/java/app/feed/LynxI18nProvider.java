/*
 * Fetches the lang.json text for an i18n request URL and delivers it to a FetchCallback as a
 * FetchResult. request tries a prefetched copy first when the container's schema enables prefetch;
 * otherwise it runs an I18nRequestRunnable built from the same arguments. loadLangResource picks a
 * loading path by the type of resourceService. An IResourceService loads a local_file Uri through
 * LocalLangFileLoader and LangLoadErrorCallback. A TemplateLoader walks candidate keys through
 * loadNextCandidate and FallbackLoadCallback. The start time taken in request is carried through
 * every path for load-time reports.
 */
package app.feed;

import android.os.Bundle;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.bytedance.lynx.hybrid.resource.I18nRequestRunnable;
import com.bytedance.lynx.hybrid.service.IResourceService;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LynxI18nProvider extends BundleFetcherBase<Bundle, String> {
    public final ContainerHost resourceService;
    public final ContainerSession container;

    /**
     * Issues one load for candidate key str. The callback built here holds the shared iterator and
     * calls back into this method on a miss. Without a prefetched group, resourceService must be a
     * TemplateLoader, or the cast throws ClassCastException.
     */
    public static final void loadNextCandidate(final LynxI18nProvider lynxI18nProvider, final ResourceRequest resourceRequest, final Function2<? super byte[], ? super String, Unit> function2, final long startTime, final Iterator<String> it, final String str) {
        final FallbackLoadCallback fallbackLoadCallback = new FallbackLoadCallback(function2, lynxI18nProvider, startTime, it, str, resourceRequest);
        ContainerSession containerSession = lynxI18nProvider.container;
        boolean hasPrefetched = false;
        // Without a container session, no prefetched group is looked up and the load goes straight
        // to the service.
        ResourceGroup prefetched = containerSession != null ? SessionHook.INSTANCE.findPrefetched(containerSession) : null;
        if (prefetched != null) {
            hasPrefetched = true;
        }
        // If the session already has a prefetched entry, the load goes through that entry's
        // loader.
        if (!hasPrefetched) {
            ((TemplateLoader) lynxI18nProvider.resourceService).createViewWithCallback(str, resourceRequest, fallbackLoadCallback);
        } else {
            prefetched.loader.load(str, resourceRequest, fallbackLoadCallback);
        }
    }

    /**
     * Returns without touching fetchCallback in three cases: resourceService is null, the URL is
     * not in the accepted shape, or the service is neither an IResourceService nor a
     * TemplateLoader.
     */
    public static final void loadLangResource(LynxI18nProvider lynxI18nProvider, FetchRequest<Bundle> fetchRequest, FetchCallback<String> fetchCallback, long startTime) {
        String str;
        FetchRequest<Bundle> fetchRequest2 = fetchRequest;
        FetchCallback<String> fetchCallback2 = fetchCallback;
        if (lynxI18nProvider.resourceService == null) {
            MonitorLogger.INSTANCE.log("LynxKitI18nProvider request " + fetchRequest2.url + ", but resourceService is null", LogTag.E, "");
            return;
        }
        String str2 = fetchRequest2.url;
        // The URL must not start or end with "__" and must split on "__" into exactly three parts.
        // For example, "a__b__c" gives a, b and c and is accepted, while "a__b" gives two parts
        // and is dropped.
        if (!str2.startsWith("__") && !str2.endsWith("__")) {
            String[] strArr = {"__"};
            if (CharSequenceSearchUtils.split$default(str2, strArr, false, 0, 6, null).size() == 3) {
                // access_key in the request params is optional; when it is absent, the request
                // keeps its default key.
                String string = fetchRequest2.params.getString("access_key");
                // IResourceService is checked first, so a service that implements both interfaces
                // takes this path. The whole URL becomes both the local_file path and the channel.
                if (lynxI18nProvider.resourceService instanceof IResourceService) {
                    String uri = LocalUriFactory.localFileUri(str2).toString();
                    ResourceRequestParams resourceRequestParams = new ResourceRequestParams(null, 1, null);
                    if (string != null) {
                        resourceRequestParams.accessKey = string;
                    }
                    resourceRequestParams.channel = str2;
                    resourceRequestParams.loadMode = 1;
                    Map<String, Object> customParams = resourceRequestParams.customParams();
                    ContainerSession containerSession = lynxI18nProvider.container;
                    // origin_url is the container id, or null when there is no session or no id.
                    customParams.put("origin_url", (containerSession == null || (str = containerSession.containerId) == null) ? null : str);
                    resourceRequestParams.customParams().put("hybrid_channel", "Lynx_i18n_Forest");
                    resourceRequestParams.customParams().put("source_location", "com.bytedance.lynx.hybrid.resource.LynxKitI18nProvider.request");
                    ((IResourceService) lynxI18nProvider.resourceService).loadAsync(uri, resourceRequestParams, new LocalLangFileLoader(fetchCallback2), new LangLoadErrorCallback(fetchCallback2));
                } else if (lynxI18nProvider.resourceService instanceof TemplateLoader) {
                    LangResultCallback loadCallback = new LangResultCallback(fetchCallback2);
                    // Candidate keys come from candidatesFor(url), in iterator order.
                    Iterator<String> it = LoadTimeReporter.INSTANCE.candidatesFor(str2).iterator();
                    ResourceType resourceType2 = ResourceType.LYNX_I18N;
                    ResourceRequest resourceRequest2 = new ResourceRequest(resourceType2);
                    if (string != null) {
                        resourceRequest2.accessKey = string;
                    }
                    resourceRequest2.channel = str2;
                    // Each candidate load asks for the lang.json bundle in the URL's channel,
                    // forced and cached, not as a preload.
                    resourceRequest2.bundle = "lang.json";
                    resourceRequest2.isPreload = false;
                    resourceRequest2.isForce = true;
                    resourceRequest2.isCached = true;
                    resourceRequest2.priority = false;
                    ContainerSession containerSession2 = lynxI18nProvider.container;
                    // The tracing extras are attached only when a container session exists.
                    if (containerSession2 != null) {
                        resourceRequest2.extras.put("rl_container_uuid", containerSession2.containerId);
                        resourceRequest2.extras.put("hybrid_channel", "Lynx_i18n_Forest");
                        resourceRequest2.extras.put("source_location", "com.bytedance.lynx.hybrid.resource.LynxKitI18nProvider.request");
                    }
                    // The first candidate is taken here as the initial key, or defaultKeyFor(url)
                    // when there are none. After this the iterator holds only the remaining
                    // fallbacks.
                    loadNextCandidate(lynxI18nProvider, resourceRequest2, loadCallback, startTime, it, it.hasNext() ? it.next() : LoadTimeReporter.INSTANCE.defaultKeyFor(str2));
                }
            }
        }
    }

    /**
     * Static bridge that forwards its arguments unchanged to loadLangResource.
     */
    public static void access$loadLangResource(LynxI18nProvider lynxI18nProvider, FetchRequest fetchRequest, FetchCallback fetchCallback, long startTime) {
        loadLangResource(lynxI18nProvider, fetchRequest, fetchCallback, startTime);
    }

    @Override
    public final void request(FetchRequest<Bundle> fetchRequest, FetchCallback<String> fetchCallback) {
        // One timestamp is shared by the prefetch path and the normal path, so reported load times
        // start at the request.
        long currentTimeMillis = System.currentTimeMillis();
        I18nRequestRunnable requestRunnable = new I18nRequestRunnable(this, fetchRequest, fetchCallback, currentTimeMillis);
        ContainerSession containerSession = this.container;
        if (containerSession != null) {
            HybridSession hybridSession = containerSession.hybridSession;
            HybridSchemaParam schemaParam = hybridSession != null ? hybridSession.getSchemaParam() : null;
            // Returns early only when loadFromPrefetch reports that it took the request. Its
            // ResourceFetchCallback holds requestRunnable as the fallback for a prefetch that has
            // no bytes.
            if (schemaParam != null && schemaParam.prefetchEnabled && LoadTimeReporter.INSTANCE.loadFromPrefetch(this.container, fetchRequest.url, new ResourceFetchCallback(requestRunnable, this, currentTimeMillis, fetchCallback))) {
                return;
            }
        }
        // Reached when there is no session, no schema param, prefetch is off, or the prefetch
        // lookup declined.
        requestRunnable.run();
    }

    public LynxI18nProvider(ContainerHost hybridService, ContainerSession containerSession) {
        this.resourceService = hybridService;
        this.container = containerSession;
    }
}
