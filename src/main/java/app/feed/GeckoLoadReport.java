/*
 * Builds and sends one monitor event describing a single resource load through the gecko loader,
 * when run as a Callable. The constructor captures path, channel, loader and two optional flags.
 * call() turns these into a JSON extra object, looks up the gecko service version, and hands the
 * event to the hybrid monitor.
 */
package app.feed;

import com.bytedance.android.monitorV2.HybridMultiMonitor;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报 gecko 加载行为
 *
 */
public final class GeckoLoadReport<V> implements Callable {

    public Boolean hitGeckoCache;
    public String channel;
    public String path;
    public String loader;
    public Boolean result;

    public GeckoLoadReport(
            String path,
            String channel,
            String loader,
            Boolean hitGeckoCache,
            Boolean result
    ) {
        this.path = path;
        this.channel = channel;
        this.loader = loader;
        this.hitGeckoCache = hitGeckoCache;
        this.result = result;
    }

    @Override
    public final Object call() throws JSONException {
        final JSONObject extra = new JSONObject();
        extra.put("path", path);
        extra.put("channel", channel);
        extra.put("loader", loader);
        // Null flags are omitted, not sent as 0; for example, hitGeckoCache true with result null
        // yields isHitGeckoCache "1" and no result key.
        if (hitGeckoCache != null) {
            extra.put("isHitGeckoCache", hitGeckoCache ? "1" : "0");
        }
        if (result != null) {
            extra.put("result", result ? "1" : "0");
        }

        GeckoService service = NoProxyServiceLoader.load(GeckoService.class);
        // An empty version is sent as businessId when the service cannot be loaded.
        String version = "";
        if (service != null) {
            version = service.getVersion();
        }
        MonitorEventBuilder builder = new MonitorEventBuilder("ul_lynx_resource_gecko_loader");
        builder.category = extra;
        builder.url = path;
        builder.businessId = version;
        builder.sampleLevel = 0;
        builder.reportCallback = SdkMonitorReporter.INSTANCE;
        MonitorEvent event = builder.build();
        HybridMultiMonitor.getInstance().customReport(event);
        return Unit.INSTANCE;
    }
}
