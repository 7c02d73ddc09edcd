/*
 * Task continuation that sends one pending digg for the first id queued in
 * UnloginDiggSync.pendingDiggs and waits for it. It then either calls scheduleSync or clears
 * UnloginDiggSync.syncing.
 */
package app.feed;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

public final class DiggTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final DiggTask INSTANCE = new DiggTask<>();

    @Override
    public final Object then(TaskExecutor task) throws InterruptedException {
        TaskExecutor diggTask;
        // The request parameters are the first pending aweme id, type "1" and is_from_unlogin
        // "true".
        Map mapOf = MapUtils.mapOf(
                new Pair("aweme_id", ListUtils.pickFirst(UnloginDiggSync.pendingDiggs)),
                new Pair("type", "1"),
                new Pair("is_from_unlogin", "true")
        );
        // When UnloginDiggSettings.enableAnimation is set, diggItem2 is not called; the task comes
        // from TaskExecutor.forResult(DelayTask.instance) instead.
        if (UnloginDiggSettings.enableAnimation) {
            diggTask = TaskExecutor.forResult(DelayTask.instance);
        } else {
            diggTask = FeedApiProvider.getFeedApi().diggItem2(mapOf);
        }
        if (diggTask != null) {
            // Blocks the calling thread until the task finishes, which is why then declares
            // InterruptedException.
            diggTask.waitForCompletion();
            if (diggTask.getResult() instanceof DiggResponse) {
                DiggResponse result = (DiggResponse) diggTask.getResult();
                if (result == null || result.isDigg != 0) {
                    diggTask.getResult();
                }
            } else if (diggTask != null) {
                diggTask.getResult();
            } else {
                UnloginDiggSync.syncing = false;
                return Unit.INSTANCE;
            }
            // A cancelled or faulted task ends the sync by clearing syncing. Any other outcome
            // hands control to UnloginDiggSync.scheduleSync.
            if (diggTask.isCancelled() || diggTask.isFaulted()) {
                UnloginDiggSync.syncing = false;
            } else {
                UnloginDiggSync.scheduleSync();
            }
        } else {
            // No task means nothing was sent, so the syncing flag is cleared and nothing more is
            // scheduled.
            UnloginDiggSync.syncing = false;
        }
        return Unit.INSTANCE;
    }
}
