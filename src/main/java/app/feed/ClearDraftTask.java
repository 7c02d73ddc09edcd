/*
 * Continuation that ignores the finished task, asks the shared draft manager to clear the draft
 * stored under an empty id, and returns Unit; one shared instance serves every caller.
 */
package app.feed;

import kotlin.Unit;

public final class ClearDraftTask<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final ClearDraftTask instance = new ClearDraftTask<>();

    @Override
    public final Object then(TaskExecutor task) {
        CreativeToolServices.INSTANCE.getDraftManager().clearDraft("");
        return Unit.INSTANCE;
    }
}
