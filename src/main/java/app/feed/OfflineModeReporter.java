/*
 * Collects production statistics for each source type in reportDataMap and sends them as one
 * offline_video_produce event. For a key, setTargetCount must come first because it creates the
 * record, then setSuccessAndProduceCode. reportProduce then fills in final counts, sends the event
 * and empties the map.
 */
package app.feed;

import lambdas.ReportEventCallable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OfflineModeReporter {
    /**
     * reportProduce sends only the history_video and silent_download records; any other key is
     * dropped when the map is cleared.
     */
    public static final Map<String, ProduceReportData> reportDataMap = new LinkedHashMap<>();

    /**
     * Null or empty event names are dropped. Other events are handed to the executor from
     * AppLogEventTracker.
     */
    public static void reportEvent(String eventName, Map<String, String> params) {
        if (eventName == null || eventName.length() == 0) {
            return;
        }
        TaskExecutor.execute(
            new ReportEventCallable(params, eventName, 38),
            AppLogEventTracker.getExecutor(),
            null
        );
    }

    public static void reportProduce(Throwable error) {
        // Refreshes finalCount only for keys active in the current mode that already have a
        // record. The count is the number of entries in that key's stored aid list.
        ArrayList<String> typeKeys = OfflineModeHelper.getTypeKeys();
        for (String key : typeKeys) {
            ProduceReportData data = reportDataMap.get(key);
            if (data != null) {
                data.finalCount = StringListUtils.split(OfflineAidStore.loadAidsJson(key)).size();
            }
        }

        ProduceReportData historyData = reportDataMap.get("history_video");
        ProduceReportData silentData = reportDataMap.get("silent_download");

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // A missing record reports -1 for every field. For example, with no silent_download
        // record, silent_download_target_count is "-1".
        params.put("history_video_target_count",
                String.valueOf(historyData != null ? historyData.targetCount : -1));
        params.put("history_video_success_count",
                String.valueOf(historyData != null ? historyData.successCount : -1));
        params.put("history_video_final_count",
                String.valueOf(historyData != null ? historyData.finalCount : -1));
        params.put("history_video_produce_code",
                String.valueOf(historyData != null ? historyData.produceCode : -1));
        params.put("silent_download_target_count",
                String.valueOf(silentData != null ? silentData.targetCount : -1));
        params.put("silent_download_success_count",
                String.valueOf(silentData != null ? silentData.successCount : -1));
        params.put("silent_download_final_count",
                String.valueOf(silentData != null ? silentData.finalCount : -1));
        params.put("silent_download_produce_code",
                String.valueOf(silentData != null ? silentData.produceCode : -1));
        // The message is empty when there is no error or the error has no message.
        String msg = "";
        if (error != null) {
            String m = error.getMessage();
            if (m != null) {
                msg = m;
            }
        }
        params.put("error_msg", msg);
        reportEvent("offline_video_produce", params);
        // The next production cycle starts with no records, so setTargetCount must run again
        // before other setters have any effect.
        reportDataMap.clear();
    }

    /**
     * Does nothing for a key without a record; both values are written only after setTargetCount
     * has created one.
     */
    public static void setSuccessAndProduceCode(String key, int count, int code) {
        ProduceReportData data = reportDataMap.get(key);
        if (data != null) {
            data.successCount = count;
        }
        data = reportDataMap.get(key);
        if (data != null) {
            data.produceCode = code;
        }
    }

    public static void setTargetCount(String key, int count) {
        // Replaces any existing record, so earlier success, final and code values for the key go
        // back to -1.
        reportDataMap.put(key, new ProduceReportData((byte) 0));
        ProduceReportData data = reportDataMap.get(key);
        if (data != null) {
            data.targetCount = count;
        }
    }
}
