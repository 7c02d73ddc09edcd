package app.lambdas;

import app.feed.FollowEvent;
import app.feed.FollowRecord;
import app.feed.FollowRecordBatch;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Follow-retry records logged off the calling thread, chosen by index. 1 logs the outcome of one
 * retried follow as a "follow_auto_retry_action" with action "success" or "fail", in the same form
 * as the batch's other actions. Returns null.
 */
public final class RecordCallable implements Callable<Object> {
    public final FollowRecordBatch batch;
    public final FollowRecord record;
    public final FollowEvent event;
    public final boolean isSuccess;
    public final int index;

    public RecordCallable(FollowRecordBatch batch, FollowRecord record, FollowEvent event, boolean isSuccess, int index) {
        this.batch = batch;
        this.record = record;
        this.event = event;
        this.isSuccess = isSuccess;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        if (index == 1) {
            JSONObject json = new JSONObject();
            json.put("enter_from", record.eventLabel);
            json.put("action", isSuccess ? "success" : "fail");
            json.put("from", event.uid);
            // -1 when the record is not among the batch's records.
            json.put("index", batch.records.indexOf(record));
            json.put("total_count", batch.records.size());
            json.put("from_local", record.fromLocal ? 1 : 0);
            AppLogNewUtils.onEventV3("follow_auto_retry_action", json);
        }
        return null;
    }
}
