/*
 * Continuation that finishes a publish attempt after its preceding task. It always hides the
 * progress indicator. It dispatches the publish and reports it on success, and clears the
 * publishing flag on failure or cancel.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishServiceParams;

import kotlin.Unit;

/**
 * Dispatches the publish once the preceding task has completed successfully.
 */
public final class PublishContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public PublishControllerPresenter publisher;
    public long startTime;
    public PublishContext context;

    public PublishContinuation(PublishControllerPresenter publisher, long startTime, PublishContext context) {
        this.publisher = publisher;
        this.startTime = startTime;
        this.context = context;
    }

    @Override
    public final Object then(TaskExecutor task) {
        // Progress is hidden before the outcome is checked, so it disappears whichever branch
        // runs.
        publisher.showProgress(false);
        if (task.isFaulted() || task.isCancelled()) {
            // Resetting the flag lets a new publish start; no dispatch or event happens on this
            // path.
            this.publisher.publishing = false;
        } else {
            // The new service params carry the recorded start time and the context's current retry
            // count forward.
            this.publisher.dispatchPublish(
                    this.context,
                    new PublishServiceParams(0, this.startTime, this.context.serviceParams.retryCount, false, 8)
            );
            // The event is reported only on the success path, after the dispatch call returns.
            PublishControllerPresenter.reportPublishEvent(this.context);
        }
        return Unit.INSTANCE;
    }
}
