package app.feed;

/**
 * Runs once every delete task of the draft list's batch delete (BatchDeleteClickListener) has
 * settled. Stateless, so one shared instance serves every batch. It hands on whether all the
 * drafts were deleted: false when any delete failed or was cancelled, which is logged here.
 */
public final class BatchDeleteContinuation implements TaskContinuation<Void, Boolean> {
    public static final BatchDeleteContinuation instance = new BatchDeleteContinuation();

    @Override
    public final Boolean then(TaskExecutor<Void> task) {
        if (task.isFaulted()) {
            CreativeToolLog.error("DraftLogicFragment", "batch delete failed: " + task.getError());
            return Boolean.FALSE;
        }
        if (task.isCancelled()) {
            CreativeToolLog.warn("DraftLogicFragment", "batch delete cancelled");
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
