/*
 * Runnable that turns one event into a report. It fills a ReportParams with category and logExtra
 * entries through ReportUtils.putIfPresent, adding base fields first and then URL details when the
 * event is a NetworkApiEvent. It then logs the result and sends the three maps as JSON to the
 * registered NetworkEventMonitor under "pns_network". The metric map is never filled here, so it
 * is sent empty.
 */
package app.feed;

import android.net.Uri;

import com.bytedance.helios.network.NetworkComponent;

import common.HeliosAppInfo;
import common.NetworkEventMonitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NetworkReportTask implements Runnable {

    public EventProvider event;

    public NetworkReportTask(EventProvider event) {
        this.event = event;
    }

    public final void run() {
        EventProvider eP = event;
        ReportParams params = new ReportParams();

        Map<String, Object> category = params.category;
        Map<String, Object> logExtra = params.logExtra;

        BaseEvent baseEvent = eP.getEvent();
        // putIfPresent drops Integer 0 and -1, so an event id of 0 leaves event_id out.
        ReportUtils.putIfPresent("event_id", Integer.valueOf(baseEvent.header.id), category);
        ReportUtils.putIfPresent("sdk_version", baseEvent.sdkVersion, category);
        ReportUtils.putIfPresent("settings_version", baseEvent.settingsVersion, category);
        ReportUtils.putIfPresent("monitor_scenes", baseEvent.monitorScenes, category);
        ReportUtils.putIfPresent("report_tags", baseEvent.reportTags, category);
        HeliosAppInfo appInfo = NetworkComponent.appInfo;

        // A missing app info skips env and lane as null; is_debug falls back to false, which is
        // still stored because Boolean false is not filtered.
        ReportUtils.putIfPresent("network_env", ((appInfo == null) ? null : appInfo.env), category);
        HeliosAppInfo appInfo2 = NetworkComponent.appInfo;
        ReportUtils.putIfPresent("network_lane", ((appInfo2 == null) ? null : appInfo2.lane), category);
        HeliosAppInfo appInfo3 = NetworkComponent.appInfo;
        ReportUtils.putIfPresent("is_debug", ((appInfo3 == null) ? Boolean.valueOf(false) : Boolean.valueOf(appInfo3.debug)), category);

        SampleRate sampleRate = baseEvent.sampleModel.config;
        // Goes to logExtra as a Double; a rate of 0.0 is still stored, because Double 0.0 does not
        // equal Integer 0 in the filter.
        ReportUtils.putIfPresent("analyze_sample_rate", Double.valueOf((sampleRate == null) ? 0.0 : sampleRate.monitorNormal), logExtra);
        // fused outranks modified, so fused and modified together give "fuse"; if neither flag is
        // set the action is "report".
        ReportUtils.putIfPresent("action", baseEvent.handleResult.fused ? "fuse" : baseEvent.handleResult.modified ? "modify" : "report", category);

        Iterator<OperateHistory> iterator3 = baseEvent.operateHistory.iterator();
        boolean z3;

        Collection<Object> collection2 = new ArrayList<>();
        List<OperatePairs> list_pairs = null;
        // Keeps only entries whose pairs list is non-null and non-empty; if none remain,
        // operate_history is left out.
        while (iterator3.hasNext()) {
            OperateHistory element = iterator3.next();
            list_pairs = element.pairs;
            z3 = !(list_pairs == null || list_pairs.isEmpty());
            if (z3) collection2.add(element);
        }

        if (!collection2.isEmpty()) {
            ReportUtils.putIfPresent("operate_history", NetworkComponent.INSTANCE.getGson().toJson(collection2), category);
        }

        ReportUtils.putIfPresent("extra_info", baseEvent.extraInfo, logExtra);

        ReportParams params2 = params;
        Map<String, Object> category2 = params.category;
        Map<String, Object> extra = params2.logExtra;

        if (eP instanceof NetworkApiEvent) {
            NetworkApiEvent networkApiEvent = (NetworkApiEvent) eP;
            // Origin scheme and domain from the Uri go to category and origin path goes to
            // logExtra; the resolved parts come from the lazy getters, which may trigger
            // resolution.
            ReportUtils.putIfPresent("type", "control", category2);
            Uri uri2 = networkApiEvent.uri;
            ReportUtils.putIfPresent("origin_scheme", (uri2 == null) ? null : uri2.getScheme(), category2);
            Uri uri3 = networkApiEvent.uri;
            ReportUtils.putIfPresent("origin_domain", (uri3 == null) ? null : uri3.getHost(), category2);
            Uri uri4 = networkApiEvent.uri;
            ReportUtils.putIfPresent("origin_path", (uri4 == null) ? null : uri4.getPath(), extra);
            ReportUtils.putIfPresent("scheme", networkApiEvent.getScheme(), category2);
            ReportUtils.putIfPresent("domain", networkApiEvent.getDomain(), category2);
            ReportUtils.putIfPresent("path", networkApiEvent.getPath(), extra);
            // Added only for events tagged "shutdown": fuseRate if fused, otherwise modifyRate if
            // modified, and nothing if neither flag is set.
            if (eP.getEvent().reportTags.contains("shutdown")) {
                if (eP.getEvent().handleResult.fused) {
                    ReportUtils.putIfPresent("shutdown_sample_rate", Double.valueOf(networkApiEvent.sampleRate.fuseRate), extra);
                } else if (eP.getEvent().handleResult.modified) {
                    ReportUtils.putIfPresent("shutdown_sample_rate", Double.valueOf(networkApiEvent.sampleRate.modifyRate), extra);
                }
            }
        }

        Iterator<Object> iterator4 = eP.getEvent().pendingList.iterator();
        if (iterator4.hasNext()) {
            iterator4.next();
            throw new NullPointerException("hashCode");
        }

        // Logged before sending, so the log shows the params even if no monitor is registered or
        // reporting fails.
        NetworkLogger.log(new ReportLog(eP, params), 4);

        try {
            NetworkEventMonitor monitor = NetworkComponent.eventMonitor;
            if (monitor == null) return;

            Map<String, Object> map = params.category;
            JSONObject j = new JSONObject(map);
            Map<String, Object> metric = params.metric;
            JSONObject j2 = new JSONObject(metric);
            Map<String, Object> extraMap = params.logExtra;
            monitor.report("pns_network", j, j2, new JSONObject(extraMap));
        } catch (Throwable e) {
            // Any failure while building the JSON or reporting goes to ResultUtils.failure instead
            // of escaping the task.
            ResultUtils.failure(e);
        }

    }

}
