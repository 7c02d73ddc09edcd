/*
 * Uploads one app's stored logs in batches. On each scheduled flush it checks the LogDatabase
 * count, reads up to batchSize of the oldest rows and wraps them into a JSON body with data and
 * header. It then hands the text to the ReportLogSink registered under the app id in
 * ReportRegistry. Rows are deleted up to the largest id read only when that sink returns true. The
 * ready and uploading flags gate uploads, and an idle timeout sets ready again.
 */
package app.feed;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LogUploader implements LogFlushListener {
    public Context context;
    public long idleTimeoutMillis;
    public String appId;
    /**
     * Sent as the header of every upload body.
     */
    public JSONObject header;
    public long lastEventTime;
    public long lastUploadTime;
    public LogDatabase logDatabase;
    public volatile boolean ready = true;
    public int batchSize = 100;
    public int uploadIntervalSeconds = 120;
    public volatile boolean uploading;

    public LogUploader(Context context, String appId) {
        this.context = context;
        this.logDatabase = LogDatabase.getInstance(context);
        this.appId = appId;
    }

    /**
     * Marks the uploader ready and clears the idle timeout, so the idle check in flush stays off
     * until a new timeout is set.
     */
    public final void resetState() {
        this.ready = true;
        this.idleTimeoutMillis = 0L;
    }

    @Override
    public final void flush(long now) {
        // An idle timeout of 0 or less turns this check off; for example, a timeout of 60000 with
        // the last event 61000 ms ago resets the state.
        if (this.idleTimeoutMillis > 0 && now - this.lastEventTime > this.idleTimeoutMillis) {
            resetState();
        }
        if (this.ready && !this.uploading) {
            long currentTime = System.currentTimeMillis();
            long pendingLogCount = this.logDatabase.getLogCount(this.appId);
            // An upload is due when more rows than one batch are waiting, or when more than
            // uploadIntervalSeconds whole seconds have passed. With 120, a gap of 120999 ms gives
            // 120 and waits, while 121000 gives 121 and uploads. lastUploadTime starts at 0, so
            // the first check that finds rows is due.
            if (pendingLogCount > 0 && (pendingLogCount > this.batchSize || (currentTime - this.lastUploadTime) / 1000 > this.uploadIntervalSeconds)) {
                // The time is stamped before reading, so a failed or empty attempt still waits a
                // full interval unless the count exceeds a batch.
                this.lastUploadTime = currentTime;
                System.currentTimeMillis();
                int limit = this.batchSize;
                // The app id must parse as an int, and it is matched against the aid column.
                int aid = Integer.parseInt(this.appId);
                LogDatabase database = this.logDatabase;
                Cursor cursor = null;
                List<LocalLog> list = null;
                // Read the oldest pending logs of this app, at most one batch
                try {
                    cursor = database.db.query("monitor_log", LogDatabase.COLUMNS, "aid= ?",
                            new String[]{String.valueOf(aid)}, null, null, "_id ASC ", String.valueOf(limit));
                    if (cursor.getCount() != 0) {
                        LinkedList<LocalLog> linkedList = new LinkedList<>();
                        list = linkedList;
                        while (cursor.moveToNext()) {
                            long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                            String data = cursor.getString(cursor.getColumnIndex("data"));
                            linkedList.add(new LocalLog(rowId, data));
                        }
                    }
                } catch (Throwable th) {
                    // A failed query gives an empty list, so nothing is sent.
                    list = Collections.emptyList();
                } finally {
                    LogDatabase.closeCursor(cursor);
                }

                if (!UrlListUtils.isEmpty(list)) {
                    long maxId = -1;
                    try {
                        JSONArray jsonArray = new JSONArray();
                        LinkedList<LocalLog> linkedList = new LinkedList<>();
                        for (LocalLog localLog : list) {
                            long rowId = localLog.rowId;
                            if (rowId > maxId) {
                                // maxId also covers rows whose data fails to parse below, even
                                // though those rows are left out of the body.
                                maxId = rowId;
                            }
                            String data = localLog.data;
                            linkedList.add(localLog);
                            try {
                                JSONObject item = new JSONObject(data);
                                // Each item carries its row id as log_id and the current time as
                                // d_s_t.
                                item.put("log_id", rowId);
                                item.put("d_s_t", System.currentTimeMillis());
                                jsonArray.put(item);
                            } catch (Throwable th) {
                            }
                        }
                        JSONObject body = new JSONObject();
                        // Nothing is sent or deleted when no row parsed, or while no header is set.
                        if (jsonArray.length() != 0) {
                            body.put("data", jsonArray);
                            JSONObject headerJson = this.header;
                            if (headerJson != null) {
                                body.put("header", headerJson);
                                String id = this.appId;
                                String payload = body.toString();
                                // A missing sink for this id throws here and is swallowed by the
                                // outer catch, so nothing is deleted.
                                if (!TextUtils.isEmpty(payload) && ReportRegistry.reporters.get(id).reportLog(payload)) {
                                    deleteUploadedLogs(maxId);
                                }
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
                System.currentTimeMillis();
            }
        }
    }

    public final int deleteUploadedLogs(long maxId) {
        return this.logDatabase.deleteLogs(this.appId, maxId);
    }
}
