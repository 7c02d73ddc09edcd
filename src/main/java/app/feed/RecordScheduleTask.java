package app.feed;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Takes a finished follow-retry record out of the manager, on its sync thread: the record leaves
 * the in-memory list, its "remove" action is tracked with the given reason (none when the reason
 * is null) and, when deleteRow is set, its row leaves the retry table.
 */
public final class RecordScheduleTask implements Function0<Unit> {
    public final FollowRetryManager manager;
    public final FollowRecord record;
    public final String reason;
    public final boolean deleteRow;

    public RecordScheduleTask(FollowRetryManager manager, FollowRecord record, String reason, boolean deleteRow) {
        this.manager = manager;
        this.record = record;
        this.reason = reason;
        this.deleteRow = deleteRow;
    }

    @Override
    public Unit invoke() {
        manager.getRecords().remove(record);
        manager.getTriggerRecorder().removeRecord(record, reason);
        if (deleteRow) {
            manager.recordStore.service.execute(new KeyedTask(Collections.singletonList(record.uid), "(?)", 2));
        }
        return Unit.INSTANCE;
    }
}
