package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * The handler a CancellableSuspension registers on its parent job: when the parent is cancelled,
 * the suspension is cancelled with the cause the parent gives its children.
 */
public final class ChildHandleNode implements Function1<Throwable, Unit> {
    public final CancellableSuspension<?> child;

    public ChildHandleNode(CancellableSuspension<?> child) {
        this.child = child;
    }

    @Override
    public final Unit invoke(Throwable cause) {
        Job job = (Job) child.getContext().get(Job.Key);
        child.tryCancel(child.getContinuationCancellationCause(job));
        return Unit.INSTANCE;
    }
}
