/*
 * Bridges view actions to subclasses: onViewAction hands the action to consume and, only when
 * consume returns true, submits a ClickInterceptCallable for the view on the shared executor.
 */
package app.feed;

import app.lambda.ClickInterceptCallable;

public abstract class AbstractClickInterceptor implements PendantListener {
    public abstract boolean consume(PendantViewCallback callback, int index);

    public abstract boolean shouldIntercept(PendantViewCallback callback);

    @Override
    public final boolean onViewAction(PendantViewCallback view, int action) {
        boolean intercepted = consume(view, action);
        if (intercepted) {
            ClickInterceptCallable task = new ClickInterceptCallable(this, view, 84);
            TaskExecutor.submitOn(task, TaskExecutor.executor, null);
        }
        return intercepted;
    }
}
