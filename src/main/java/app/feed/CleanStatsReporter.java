/*
 * Deletes each CleanItem's path in list order and times the delete. When a StatisticMonitor is
 * available, it uploads one "geckosdk_clean_stats" JSON event per item built from a StatsEvent.
 * Failures are swallowed, so run never throws.
 */
package app.feed;

import android.os.SystemClock;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 逐条删除待清理文件并上报清理结果
 */
public final class CleanStatsReporter implements Runnable {
    public int sourceType;

    /**
     * This is a raw list whose elements are cast to CleanItem one at a time. A wrong element
     * throws, and the outer catch then stops the remaining items.
     */
    public List cleanItems;

    public UpdateListener callback;

    public CleanStatsReporter(int sourceType, List cleanItems, UpdateListener callback) {
        this.sourceType = sourceType;
        this.cleanItems = cleanItems;
        this.callback = callback;
    }

    @Override public final void run() {
        try {
            int sourceType = this.sourceType;
            List cleanItems = this.cleanItems;
            if (cleanItems != null) {
                if (!cleanItems.isEmpty()) {
                    for (Object item : cleanItems) {
                        CleanItem cleanItem = (CleanItem) item;
                        File file = cleanItem.path;
                        // uptimeMillis is monotonic, so clean_duration is elapsed milliseconds
                        // unaffected by wall-clock changes.
                        long startTime = SystemClock.uptimeMillis();
                        boolean deleteFileSafely = CreativeToolFileUtils.deleteFileSafely(file);
                        long endTime = SystemClock.uptimeMillis();
                        // The status is 200 when deleteFileSafely returns true and 201 otherwise.
                        StatsEvent statsEvent = new StatsEvent(cleanItem.channel, cleanItem.version, cleanItem.cleanType, deleteFileSafely ? 200 : 201, cleanItem.versionNumber, endTime - startTime, sourceType);
                        StatisticMonitor statisticMonitor = StatisticMonitorHolder.getInstance();
                        if (statisticMonitor != null) {
                            // An upload failure for one item is swallowed and the loop goes on.
                            // The file has already been deleted by then.
                            try {
                                JSONObject jSONObject = new JSONObject();
                                StatisticMonitorHolder.addCommonParams(jSONObject);
                                jSONObject.put("access_key", statsEvent.accessKey);
                                jSONObject.put("channel", statsEvent.channel);
                                jSONObject.put("stats_type", statsEvent.statsType);
                                jSONObject.put("clean_duration", statsEvent.cleanDuration);
                                jSONObject.put("clean_group", "null");
                                // These four keys are written only when non-zero, so a zero leaves
                                // the key out of the event.
                                if (statsEvent.id != 0) {
                                    jSONObject.put("id", statsEvent.id);
                                }
                                if (statsEvent.reqType != 0) {
                                    jSONObject.put("req_type", statsEvent.reqType);
                                }
                                if (statsEvent.cleanType != 0) {
                                    jSONObject.put("clean_type", statsEvent.cleanType);
                                }
                                if (statsEvent.cleanStrategy != 0) {
                                    jSONObject.put("clean_strategy", statsEvent.cleanStrategy);
                                }
                                statisticMonitor.upload("geckosdk_clean_stats", jSONObject);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

}
