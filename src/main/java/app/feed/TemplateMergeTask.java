/*
 * Runnable that collects the template data attached to a LynxKitView's session and merges it into
 * a fresh map. It then hands the merged map, with the raw init bytes and the URL, to the view for
 * loading. A settings switch decides whether session and listener data are both merged or only one
 * of them is used.
 */
package app.feed;

import com.bytedance.lynx.hybrid.settings.HybridSettings;
import com.lynx.tasm.TemplateData;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class TemplateMergeTask implements Runnable {
    public LynxKitView loader;
    public long startTime;
    public byte[] initData;
    public String url;

    public TemplateMergeTask(LynxKitView loader, long t, byte[] data, String url) {
        this.loader = loader;
        this.startTime = t;
        this.initData = data;
        this.url = url;
    }

    @Override
    public final void run() {
        // Reports the time between the supplied start time and now, before any merge work, so
        // queueing delay is measured separately from merging.
        LoadTimeReporter.reportDuration(this.loader.getPageContext(), System.currentTimeMillis() - this.startTime);
        // Taken after the report, so the time passed to loadMerged covers only merging and
        // loading.
        long start = System.currentTimeMillis();
        LinkedHashMap<String, TemplateData> merged = new LinkedHashMap<>();
        JSONObject cfg = HybridSettings.INSTANCE.get("hybrid_merge_init_data");
        // A missing setting and a missing enable key both mean enabled; only an explicit false for
        // enable selects the else branch.
        boolean isEnable = cfg == null || cfg.optBoolean("enable", true);
        // When merging is enabled both sources are applied; otherwise the listener's data wins over the session's.
        if (isEnable) {
            // Session data is merged before listener data, so the listener's entries are applied
            // second; either source may be null.
            HybridSession session = this.loader.kitParams;
            TemplateData data1 = session != null ? session.templateData : null;
            LynxKitView.mergeTemplateData(merged, data1);
            HybridSession session2 = this.loader.kitParams;
            data1 = null;
            TemplateDataHolder listener = session2 != null ? session2.getLoadListener() : null;
            if (listener != null) {
                data1 = listener.templateData;
            }
            LynxKitView.mergeTemplateData(merged, data1);
        } else {
            HybridSession listenerSession = this.loader.kitParams;
            TemplateDataHolder listener = listenerSession != null ? listenerSession.getLoadListener() : null;
            TemplateData candidate = listener != null ? listener.templateData : null;
            if (candidate != null) {
                LynxKitView.mergeTemplateData(merged, candidate);
            } else {
                HybridSession fallbackSession = this.loader.kitParams;
                TemplateData fallbackData = fallbackSession != null ? fallbackSession.templateData : null;
                if (fallbackData != null) {
                    LynxKitView.mergeTemplateData(merged, fallbackData);
                }
            }
        }

        this.loader.loadMerged(this.initData, merged, this.url, start);
        // Runs after loadMerged returns, on the same thread.
        this.loader.afterRenderPreDecoded();
    }
}
