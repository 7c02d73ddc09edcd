/*
 * Stateless continuation that shows the spec-act custom dialog with the finished task's String
 * result and returns Unit; the single INSTANCE is shared.
 */
package app.feed;

import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;

import kotlin.Unit;

public final class SpecActTaskContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public static final SpecActTaskContinuation INSTANCE = new SpecActTaskContinuation<>();

    @Override
    public final Object then(TaskExecutor task) {
        SpecActServiceImpl.getInstance().showCustomDialog((String) task.getResult());
        return Unit.INSTANCE;
    }
}
