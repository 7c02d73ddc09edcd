/*
 * Loads template resources for one BundleResourceGroup through an ordered chain of UriLoader
 * handlers that share one BundleResourceCache, and reports each outcome. load walks the chain
 * until a handler accepts the request, then reads the channel from the resource's surl link,
 * registering its Gecko exposure key once per channel. loadAsync instead starts one download per
 * URL and parks further callers in pendingCallbacks. The chain holds only assetLoader and
 * gurdLoader; the other handlers are built and kept as fields.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateResourceLoader {
    /**
     * The chain load tries in order; a null or empty list makes load fail before any handler runs.
     */
    public List<? extends UriLoader> loaders;
    public final Context context;
    public BundleResourceGroup info;
    public final BundleResourceCache cache;
    public final LocalFileQueryHandler assetLoader;
    public final RemoteQueryHandler gurdLoader;
    public final MemoryCacheQueryHandler cdnLoader;
    public final GeckoResourceLoader offlineLoader;
    public final CacheFileLoader cacheLoader;
    public final BundleResourceLoader bundleLoader;
    public final DebugResourceLoader localTestLoader;
    public final PendingDownloadListenerRegistry pendingCallbacks;

    public TemplateResourceLoader(Context context, BundleResourceGroup info) {
        this.context = context;
        this.info = info;
        this.cache = new BundleResourceCache(this.context, this.info);
        this.assetLoader = new LocalFileQueryHandler(this.cache);
        this.gurdLoader = new RemoteQueryHandler(this);
        this.cdnLoader = new MemoryCacheQueryHandler(this.cache);
        this.offlineLoader = new GeckoResourceLoader(this.context, this.cache);
        this.cacheLoader = new CacheFileLoader(this.cache);
        this.bundleLoader = new BundleResourceLoader(this.context, this.cache);
        // The debug loader exists only when the local-test API enables template local test;
        // otherwise the field stays null.
        this.localTestLoader = !LocalTestApiHolder.instance.api.enableUseTemplateLocalTest() 
            ? null 
            : new DebugResourceLoader(this.context, this.cache);
        // assetLoader is asked before gurdLoader, so it wins whenever both could serve a request.
        this.loaders = MutableListUtils.listOf(new UriLoader[]{this.assetLoader, this.gurdLoader});
        this.pendingCallbacks = new PendingDownloadListenerRegistry();
    }

    /**
     * Queues a TemplateDownloadReport in the background; note that cost comes first here but last
     * in the report's constructor.
     */
    public static void reportDownload(long cost, String url, int result, String reason) {
        TaskExecutor.callInBackground(new TemplateDownloadReport(url, result, reason, cost));
    }

    /**
     * Fills the request's fetchMetrics and performanceMetrics with JSON stats and timing, then
     * queues each for background sending through ResourceUtils.reportResourceInfo. Any throwable,
     * including a checked JSONException, is rethrown unchecked through sneakyThrow.
     */
    public static void reportResult(TemplateResourceRequest request, Uri url, boolean success, long cost) {
        String cdnCache;
        try {
            ResourceInfo stats = request.fetchMetrics;
            JSONObject resStats = new JSONObject();
            resStats.put("res_url", url.toString());
            if (success) {
                resStats.put("res_state", "success");
            } else {
                resStats.put("res_state", "fail");
            }
            resStats.put("res_version", request.startTime);
            ResourceSource resourceType = request.sourceType;
            if (resourceType != null) {
                // res_from is chosen per source type. GECKO gives gecko when finished and
                // geckoUpdate when not. BUILTIN gives buildin for an ASSET cache type and offline
                // otherwise, and LOCAL_FILE gives offline. CDN gives cdnCache or cdn by the
                // finished flag, and any other or null type gives custom.
                switch (resourceType) {
                    case GECKO:
                        if (request.finished) {
                            cdnCache = "gecko";
                        } else {
                            cdnCache = "geckoUpdate";
                        }
                        break;
                    case BUILTIN:
                        cdnCache = "offline";
                        if (request.resourceType == CacheType.ASSET) {
                            cdnCache = "buildin";
                        }
                        break;
                    case LOCAL_FILE:
                        cdnCache = "offline";
                        break;
                    case CDN:
                        if (request.finished) {
                            cdnCache = "cdnCache";
                        } else {
                            cdnCache = "cdn";
                        }
                        break;
                    default:
                        cdnCache = "custom";
                        break;
                }
            } else {
                cdnCache = "custom";
            }

            resStats.put("res_from", cdnCache);
            CharSequence seq1 = request.mimeType;
            if (seq1 == null || seq1.length() == 0) {
                resStats.put("res_message", request.mimeType);
            } else {
                resStats.put("res_message", request.cacheKey);
            }
            if (request.fromCache) {
                resStats.put("res_memory", 1);
            } else {
                resStats.put("res_memory", 0);
            }
            resStats.put("res_gfm", request.mimeType);
            resStats.put("res_bfm", request.version);
            resStats.put("res_cfm", request.checksum);
            stats.stats = resStats;
            JSONObject resTiming = new JSONObject();
            resTiming.put("res_duration", cost);
            String resSize = request.filePath;
            if (resSize != null && !StringReplaceKt.isBlank(resSize)) {
                // Divides the file size by 1024 and rounds to two decimals: a size of 1000 gives
                // 0.9765625, then 97.65625 rounds to 98, giving 0.98.
                double kb = StreamCloser.getFileSize(request.filePath) / 1024.0;
                double size = Math.round(kb * 100.0) / 100.0;
                resTiming.put("res_size", size);
            }
            stats.timing = resTiming;
            ResourceUtils.reportResourceInfo(request.fetchMetrics, url.toString());
            ResourceInfo performance = request.performanceMetrics;
            // The performance record states success and the memory flag only, whatever the success
            // argument was.
            JSONObject perfStats = new JSONObject();
            perfStats.put("res_url", url.toString());
            perfStats.put("res_state", "success");
            if (request.fromCache) {
                perfStats.put("res_memory", 1);
            } else {
                perfStats.put("res_memory", 0);
            }
            performance.stats = perfStats;
            ResourceUtils.reportResourceInfo(request.performanceMetrics, url.toString());
        } catch (Throwable aa) {
            throw sneakyThrow(aa);
        }
    }

    /**
     * Each call makes a fresh TemplateResourceRequest; timestamp is the base of every duration
     * reported for it.
     */
    public final void load(Uri templateUri, Uri resourceUri, Function2<? super ResourceHolder, ? super TemplateResourceRequest, Unit> onSuccess, Function1<? super Throwable, Unit> onError) throws FileNotFoundException, InterruptedException, JSONException {
            long startTime = System.currentTimeMillis();
            TemplateResourceRequest request = new TemplateResourceRequest(templateUri, startTime);
            request.performanceMetrics.timing = new JSONObject();
            request.timestamp = System.currentTimeMillis();

            // The failure is reported with "load chain not set" stored in request.version before
            // onError runs.
            if (this.loaders == null || this.loaders.isEmpty()) {
                request.version = "[Res] load chain not set";
                reportResult(request, resourceUri, false, System.currentTimeMillis() - request.timestamp);
                onError.invoke(new GeckoException("[Res] load chain not set"));
                return;
            }

            // Both wrappers share one request and resource URI, and these wrappers, not onSuccess
            // and onError themselves, are what handlers receive.
            CreationCallback successCallback = new CreationCallback(request, resourceUri, onSuccess, 10);
            CreationCallback errorCallback = new CreationCallback(request, resourceUri, onError, 11);

            Iterator<? extends UriLoader> iter = this.loaders.iterator();
            while (iter.hasNext()) {
                UriLoader loader = iter.next();
                // The first handler returning true claims the request and stops the walk; if none
                // returns true, this loop reports nothing.
                if (loader.load(resourceUri, request, successCallback, errorCallback)) {
                    reportResult(request, resourceUri, true, System.currentTimeMillis() - request.timestamp);
                    break;
                }
            }

            // Runs after the chain whether or not a handler accepted. The first time a channel is
            // seen, its mapped Gecko key, if any, is registered with GeckoListenerRegistry. The
            // channel is then recorded so later loads skip this step.
            SurlTarget target = SurlLinkParser.findSurlTarget(resourceUri);
            if (target != null) {
                String channel = target.channel;
                if (channel != null) {
                    Set<String> keys = GeckoExposureKeys.exposureKeys;
                    if (!keys.contains(channel)) {
                        Object geckoKey = GeckoExposureKeys.exposureKeyMap.get(channel);
                        if (geckoKey != null) {
                            List geckoKeys = MutableListUtils.mutableListOf(new String[]{(String) geckoKey});
                            GeckoListenerRegistry.ensureInitialized();
                            GeckoListenerRegistry.register(geckoKeys, false);
                        }
                        keys.add(channel);
                    }
                }
            }
    }

    public final void loadAsync(Uri uri, Function1<? super File, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        // Holding the registry lock across the check and the register means two callers for the
        // same URL start only one download; later callers just add their callback. The registry is
        // keyed by the full URL, while the download task gets the query-stripped form as its key.
        synchronized (this.pendingCallbacks) {
            String url = uri.toString();
            String key = UriCache.stripQuery(uri.toString());
            FileDownloadCallback callback = new FileDownloadCallback(this, onSuccess, url, onError);
            if (!this.pendingCallbacks.hasListeners(url)) {
                this.pendingCallbacks.register(url, callback);
                long timestamp = System.nanoTime();
                DownloadDispatcher.enqueue(DownloadTaskFactory.create(new DownloadConfigInitializer(this, url, timestamp, key)).info);
            } else {
                this.pendingCallbacks.register(url, callback);
            }
        }
    }

    /** Downloads uri into the cache; the same as loadAsync. */
    public final void download(Uri uri, Function1<? super File, Unit> onSuccess, Function1<? super Throwable, Unit> onError) {
        loadAsync(uri, onSuccess, onError);
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
