/*
 * Holds a list of follow records and queues actions on a single record, such as removal, as
 * background tasks.
 */
package app.feed;

import Y.ACallableS0S2200000_1;

import java.util.List;

public final class FollowRecordBatch {
    public final List<FollowRecord> records;

    public FollowRecordBatch(List<FollowRecord> list) {
        this.records = list;
    }

    public final void removeRecord(FollowRecord followRecord, String value) {
        // A null value means no remove action is queued.
        if (value == null) {
            return;
        }
        applyAction(followRecord, "remove", value);
    }

    public final void applyAction(FollowRecord followRecord, String action, String value) {
        // The action runs on AppLogEventTracker's executor, not on the caller's thread.
        TaskExecutor.call(new ACallableS0S2200000_1(this, action, followRecord, value, 6), AppLogEventTracker.getExecutor(), null);
    }
}
