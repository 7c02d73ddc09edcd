/*
 * Loads language resources from the Gecko package store. fetchAsync checks whether the channel's
 * file already exists locally. If it does, or if the caller will not wait, it reads the file at
 * once through loadGeckoFile and may start a background update check. Otherwise it starts an
 * update and leaves the rest of the fetch to a GeckoUpdateCallback. loadGeckoFile resolves the
 * file through innerLoadFromGeckoFile, rejects empty or non-JSON-shaped content, reports bad JSON
 * to the hybrid monitor, and fills in the resource on success. Timestamps for each stage are
 * recorded in resource.timings.
 */
package com.ss.android.ugc.aweme.hybrid.resource;

import app.feed.ExposeCallbackHandler;
import app.feed.AppContext;
import app.feed.CacheResource;
import app.feed.FetchLog;
import app.feed.GeckoChannel;
import app.feed.GeckoCommonParams;
import app.feed.GeckoLogger;
import app.feed.GeckoResource;
import app.feed.GeckoService;
import app.feed.GeckoUpdateCallback;
import feed.GeckoUriBuilder;
import feed.LanguageGeckoFetcherCompanion;
import app.feed.GeckoManager;
import app.feed.MonitorEvent;
import app.feed.MonitorEventBuilder;
import app.feed.NoopGeckoLogger;
import feed.ResourceFetcher;
import app.feed.ResourcePaths;
import app.feed.ResourceResponse;
import app.feed.ResultUtils;
import app.feed.ErrorResult;
import app.feed.SdkMonitorReporter;
import app.feed.ServiceLocator;
import app.feed.StreamReader;
import app.feed.CharSequenceSearchUtils;

import android.net.Uri;

import com.bytedance.android.monitorV2.HybridMultiMonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.Charset;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.json.JSONObject;

public final class LanguageGeckoFetcher extends ResourceFetcher {
    public static final LanguageGeckoFetcherCompanion Companion = new LanguageGeckoFetcherCompanion((byte) 0);

    public LanguageGeckoFetcher(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final void fetchSync(GeckoChannel channel, GeckoResource resource) throws InterruptedException {
        // fetchSync blocks the calling thread on this latch of count 1 until the handler built
        // around it releases it or the thread is interrupted. A timeout of Long.MAX_VALUE
        // milliseconds means there is in effect no time limit.
        CountDownLatch latch = new CountDownLatch(1);
        fetchAsync(channel, resource, (Function1) new ExposeCallbackHandler(latch, 285));
        latch.await(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void fetchAsync(GeckoChannel channel, GeckoResource resource, Function1<? super GeckoResource, Unit> completion) {
        // gecko_total_start is always written. gecko_total_finish is written only on the success
        // path of loadGeckoFile.
        resource.timings.put("gecko_total_start", System.currentTimeMillis());
        String uri = channel.resourceParams.channelName;
        String accessKey = channel.resourceParams.accessKey;
        // Both the channel name and the access key must be non-empty. Otherwise the fetch ends at
        // once with log code 3.
        if (uri.length() == 0 || accessKey.length() == 0) {
            resource.log.record(3, "channel is empty for gecko");
            completion.invoke(resource);
            return;
        }
        String group = channel.resourceParams.group;
        group.length();
        // The config is chosen by group. Its accessKey and channel, together with the channel
        // name, decide whether a local file already exists.
        GeckoCommonParams commonConfig = forest.geckoConfigs.getConfig(group);
        boolean isLocalResourceReady = forest.geckoAdapter.checkExists(commonConfig.accessKey, commonConfig.channel, uri);
        boolean waitGeckoUpdate = channel.waitGeckoUpdate;
        boolean disableGeckoUpdate = channel.disableGeckoUpdate;
        // The file is loaded right away when it exists, or when the caller will not wait for an
        // update. For example, with the file missing, waitGeckoUpdate false and updates enabled,
        // the load usually ends with "gecko File Not Found" and an update check still starts in
        // the background. That check uses a no-op logger, so its outcome never reaches this fetch.
        if (isLocalResourceReady || !waitGeckoUpdate) {
            loadGeckoFile(channel, resource, uri, accessKey, true, completion);
            if (!disableGeckoUpdate) {
                checkUpdate(uri, channel, isLocalResourceReady, new NoopGeckoLogger());
                return;
            }
            return;
        }
        // This point is reached only when the file is missing and the caller wants to wait for an
        // update.
        if (!disableGeckoUpdate) {
            resource.timings.put("gecko_update_start", System.currentTimeMillis());
            boolean forceUpdate = channel.forceUpdate;
            // With forceUpdate set, completion runs at once with log code 7, yet the update below
            // still starts and forceUpdate is passed on to its callback.
            if (forceUpdate) {
                resource.log.record(7, "gecko only local");
                completion.invoke(resource);
            }
            // The channel is marked offline before the update check is made.
            channel.isOffline = true;
            checkUpdate(uri, channel, false, new GeckoUpdateCallback(this, resource, channel, accessKey, forceUpdate, completion));
            return;
        }
        // The file is missing, the caller would wait, but updates are disabled, so the fetch ends
        // with log code 6.
        resource.log.record(6, "disable gecko update and no file exists");
        completion.invoke(resource);
    }

    /**
     * Builds a local_file URI from the channel name and access key, then resolves it to a file and
     * checks its content. Each failure branch records a log code and calls completion without
     * setting hit. On success it fills in hit, path, source, lastModified and local before calling
     * completion.
     */
    public final void loadGeckoFile(GeckoChannel channel, GeckoResource resource, String channelName, String accessKey, boolean isLocal, Function1<? super GeckoResource, Unit> completion) {
        CacheResource cacheResource = null;
        ResourceResponse resourceResponse = innerLoadFromGeckoFile(GeckoUriBuilder.toUri(GeckoUriBuilder.buildPath(channelName, accessKey)), channel, channelName, resource);
        if (resourceResponse != null) {
            cacheResource = resourceResponse.asCacheResource();
        }
        // When nothing resolved or the file is gone, an empty group with an empty log detail is
        // logged as an invalid access key with code 2. Any other case is logged as file not found
        // with code 6.
        if (cacheResource == null || !cacheResource.file.exists()) {
            if (channel.resourceParams.group.length() == 0 && resource.log.detail.length() == 0) {
                resource.log.record(2, "gecko accessKey invalid");
            } else {
                resource.log.record(6, "gecko File Not Found");
            }
            completion.invoke(resource);
            return;
        }
        Object loadResult;
        try {
            File file = cacheResource.file;
            FileInputStream stream = new FileInputStream(file);
            // A stream reporting 0 available bytes is treated as an empty file and rejected with
            // code 8.
            if (stream.available() == 0) {
                resource.log.record(8, "file available size = 0");
                completion.invoke(resource);
                stream.close();
                return;
            }
            byte[] bytes = StreamReader.readBytes(stream);
            Charset charset = Charsets.UTF_8;
            // The bytes are decoded as UTF-8 and trimmed before the shape check.
            String content = CharSequenceSearchUtils.trim((CharSequence) new String(bytes, charset)).toString();
            // Language files are expected to be a JSON object of string entries
            boolean isValidJson = content.startsWith("{\"") && content.endsWith("\"}");
            stream.close();
            // The shape check is textual, not a JSON parse. For example, {"k":"v"} passes, while
            // {"k":1} fails because it ends with 1}.
            if (!isValidJson) {
                ResourcePaths.isResourceValid(new File(GeckoManager.getGeckoDirPath()), GeckoManager.getGeckoAccessKey(), channelName);
                // The service name becomes the event's business id. It is empty when no
                // GeckoService can be loaded.
                GeckoService geckoService = ServiceLocator.load(GeckoService.class);
                String serviceName = geckoService != null ? geckoService.getServiceName() : "";
                // The event carries the channel name as its category, uses sample level 0, and
                // reports through SdkMonitorReporter.
                MonitorEventBuilder monitorEventBuilder = new MonitorEventBuilder("lynx_language_invalidate_json");
                JSONObject json = new JSONObject();
                json.put("channel", channelName);
                monitorEventBuilder.category = json;
                monitorEventBuilder.businessId = serviceName;
                monitorEventBuilder.sampleLevel = 0;
                monitorEventBuilder.reportCallback = SdkMonitorReporter.INSTANCE;
                MonitorEvent event = monitorEventBuilder.build();
                HybridMultiMonitor.getInstance().customReport(event);
                resource.log.record(8, "Invalidate json file");
                completion.invoke(resource);
                return;
            }
            // Unit marks success. Any Throwable raised while reading, decoding or building the
            // report lands in the catch and becomes an ErrorResult.
            loadResult = Unit.INSTANCE;
        } catch (Throwable e) {
            loadResult = new ErrorResult(e);
        }
        if (loadResult instanceof ErrorResult) {
            Throwable error = ResultUtils.exceptionOrNull(loadResult);
            if (error != null) {
                error.getMessage();
            }
            // A read error is logged with code 8 and the exception message. The message text is
            // "null" when there is none.
            FetchLog log2 = resource.log;
            StringBuilder sb = new StringBuilder("read gecko file failed, exception = ");
            Throwable error2 = ResultUtils.exceptionOrNull(loadResult);
            log2.record(8, sb.append(error2 != null ? error2.getMessage() : null).toString());
            completion.invoke(resource);
            return;
        }
        resource.timings.put("gecko_total_finish", System.currentTimeMillis());
        resource.hit = true;
        resource.path = cacheResource.file.getAbsolutePath();
        resource.source = "gecko";
        Long lastModified = cacheResource.lastModified;
        // The last-modified value is the channel version read in innerLoadFromGeckoFile, or 0 when
        // that was null.
        resource.lastModified = lastModified != null ? lastModified.longValue() : 0L;
        // fetchAsync always passes true here.
        resource.local = isLocal;
        completion.invoke(resource);
    }

    /**
     * Accepts only URIs with the scheme local_file and an authority of absolute or relative.
     * Anything else throws FileNotFoundException, which is caught and turned into null. An
     * absolute URI uses its path directly. A relative URI is resolved through the adapter for the
     * group's config access key, and an empty or null resolved path gives null. A found file is
     * wrapped in a CacheResource tagged "gecko", whose lastModified is the channel version.
     */
    private final ResourceResponse innerLoadFromGeckoFile(Uri uri, GeckoChannel channel, String channelName, GeckoResource resource) {
        resource.timings.put("gecko_start", System.currentTimeMillis());
        try {
            String scheme = uri.getScheme();
            if (scheme == null || !scheme.equals("local_file")) {
                throw new FileNotFoundException("");
            }
            String authority = uri.getAuthority();
            if (authority == null) {
                throw new FileNotFoundException("");
            }
            File file;
            switch (authority) {
                case "absolute": {
                    String uriString = uri.getPath();
                    // A URI with no path becomes new File(""), which the existence check in
                    // loadGeckoFile then rejects.
                    file = new File(uriString != null ? uriString : "");
                    break;
                }
                case "relative": {
                    String uriString = uri.getPath();
                    String relativePath = uriString != null ? uriString : "";
                    String group = channel.resourceParams.group;
                    String configAccessKey = forest.geckoConfigs.getConfig(group).accessKey;
                    String resourcePath = forest.geckoAdapter.getResourcePath(configAccessKey, group, relativePath);
                    if (resourcePath == null || resourcePath.length() == 0) {
                        file = null;
                    } else {
                        file = new File(resourcePath);
                    }
                    break;
                }
                default:
                    throw new FileNotFoundException("");
            }
            if (file == null) {
                return null;
            }
            ResourceResponse current = new ResourceResponse();
            // gecko_finish is recorded only when a file object was produced.
            resource.timings.put("gecko_finish", System.currentTimeMillis());
            CacheResource cacheResource = new CacheResource(file, (byte) 0);
            cacheResource.source = "gecko";
            String group = channel.resourceParams.group;
            GeckoCommonParams commonConfig = forest.geckoConfigs.getConfig(group);
            cacheResource.lastModified = forest.geckoAdapter.getChannelVersion(commonConfig.accessKey, group, channelName);
            current.current = cacheResource;
            return current;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public final void cancel() {
        // Empty implementation
    }

    /**
     * An empty or null channel name is reported to the logger as an error and no check is made.
     * Otherwise the adapter runs the update check with the given logger.
     */
    private final void checkUpdate(String channelName, GeckoChannel channel, boolean isLocal, GeckoLogger geckoLogger) {
        if (channelName == null || channelName.length() == 0) {
            geckoLogger.logError("", new Exception(""));
        } else {
            forest.geckoAdapter.checkUpdate(channel, channelName, isLocal, geckoLogger);
        }
    }

    /**
     * Repeats the update branch of fetchAsync. It records the start time, completes at once when
     * forceUpdate is set, marks the channel offline, and starts an update whose callback finishes
     * the fetch. It returns without waiting for that update.
     */
    private final void pullGeckoPackSync(GeckoChannel channel, GeckoResource resource, String channelName, String accessKey, Function1<? super GeckoResource, Unit> completion) {
        resource.timings.put("gecko_update_start", System.currentTimeMillis());
        boolean forceUpdate = channel.forceUpdate;
        if (forceUpdate) {
            resource.log.record(7, "gecko only local");
            completion.invoke(resource);
        }
        channel.isOffline = true;
        checkUpdate(channelName, channel, false, new GeckoUpdateCallback(this, resource, channel, accessKey, forceUpdate, completion));
    }
}
