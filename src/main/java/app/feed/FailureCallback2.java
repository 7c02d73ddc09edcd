package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Merged result callback of the follow queue; kind 1 takes the answer to one sent record
 * (FollowQueue.processNext): the record leaves the queue and goes back to the scheduler with its
 * outcome and the event that triggered the run.
 */
public final class FailureCallback2 implements Function2<Boolean, Boolean, Unit> {
    public final Object owner;
    public final Object item;
    public final int kind;

    public FailureCallback2(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean succeeded, Boolean retryable) {
        if (kind != 1) {
            throw new IllegalStateException("no result callback " + kind);
        }
        FollowQueue queue = (FollowQueue) owner;
        FollowRecord record = (FollowRecord) item;
        queue.remove(record);
        queue.scheduler.enqueueWithOptions(record, succeeded, retryable, queue.current);
        return Unit.INSTANCE;
    }
}
