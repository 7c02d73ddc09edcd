/*
 * Callable that sends one TemplateDownload monitor event. call puts the query-free path, the
 * result code and the reason into the category JSON, with the reason as "" when null. It puts the
 * cost into the metrics JSON, tags the event with the GeckoService business id at sample level 1,
 * and passes it to HybridMultiMonitor.customReport. It returns Unit.INSTANCE.
 */
package app.feed;

import com.bytedance.android.monitorV2.HybridMultiMonitor;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateDownloadReport<V> implements Callable {
    public String url;
    public int result;
    public String reason;
    public long cost;

    public TemplateDownloadReport(String url, int result, String reason, long cost) {
        this.url = url;
        this.result = result;
        this.reason = reason;
        this.cost = cost;
    }

    @Override
    public final Object call() throws JSONException {
        JSONObject json = new JSONObject();
        String name = ResourceUtils.getPathWithoutQuery(this.url);
        json.put("path", name);
        json.put("result", this.result);
        String reasonText = this.reason;
        if (reasonText == null) {
            reasonText = "";
        }
        json.put("reason", reasonText);
        JSONObject json2 = new JSONObject();
        json2.put("cost", this.cost);
        GeckoService geckoService = NoProxyServiceLoader.get(GeckoService.class);
        // A missing GeckoService gives an empty business id instead of stopping the report.
        String businessId = geckoService != null ? geckoService.getBusinessId() : "";
        MonitorEventBuilder builder = new MonitorEventBuilder("TemplateDownload");
        builder.category = json;
        builder.url = name;
        builder.sampleLevel = 1;
        builder.businessId = businessId;
        builder.metrics = json2;
        builder.reportCallback = SdkMonitorReporter.INSTANCE;
        MonitorEvent event = builder.build();
        HybridMultiMonitor.getInstance().customReport(event);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
