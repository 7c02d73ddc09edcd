/*
 * Saves the current report parameters as JSON under the pending timestamp key, holding
 * FeedDataReporter.lock so that checks and updates of lastSaved never interleave.
 */
package app.feed;

import java.util.Map;

public final class ReportSaveRunnable implements Runnable {

    public long timestamp;

    public ReportSaveRunnable(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        synchronized (FeedDataReporter.lock) {
            // Only a newer timestamp writes: with lastSaved 600, a run for 500 does nothing.
            // lastSaved still advances when the JSON is empty and nothing is stored.
            if (timestamp > FeedDataReporter.lastSaved) {
                long ts = FeedDataReporter.pendingTimestamp;
                Map<String, Object> params = FeedDataReporter.paramMap.params;
                String key = String.valueOf(ts);
                String json = ReportStringUtils.toJsonString(params);
                if (json != null && json.length() != 0 && key != null && key.length() != 0) {
                    UnreportedDataStore.getKeva().storeString(key, json);
                }
                FeedDataReporter.lastSaved = timestamp;
            }
        }
    }
}
