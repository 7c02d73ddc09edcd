package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.LongRef;

/**
 * Merged result callback of the follow queue; kind 1 takes the answer to one sent record
 * (FollowQueue.processNext): the record leaves the queue and goes back to the scheduler with its
 * outcome and the event that triggered the run.
 * Kind 3 is the one-argument failure callback of the common connect retries (ZeroRatingConnectHelper.connect):
 * owner is the LongRef the error-code callback fills, item the fetch trigger; the final error is
 * reported with the last code seen, as the msisdn fetch does (ZeroRatingManagerImpl).
 */
public final class FollowQueueConnectRetryCallback implements Function2<Boolean, Boolean, Unit>, Function1<Throwable, Unit> {
    public final Object owner;
    public final Object item;
    public final int kind;

    public FollowQueueConnectRetryCallback(Object owner, Object item, int kind) {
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

    @Override
    public Unit invoke(Throwable error) {
        if (kind != 3) {
            throw new IllegalStateException("no failure callback " + kind);
        }
        ZeroRatingTracker.reportConnectError(error, ((LongRef) owner).element, (FetchTrigger) item);
        return Unit.INSTANCE;
    }
}
