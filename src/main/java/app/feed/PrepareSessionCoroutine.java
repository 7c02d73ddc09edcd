/*
 * Coroutine body that calls PerformanceRecorder.create for the page's PageContext.
 * startBackgroundTasks launches it on the default dispatcher together with the schema and config
 * coroutines.
 */
package app.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PrepareSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public PageContext hybridContext;

    public PrepareSessionCoroutine(PageContext context, Continuation<? super PrepareSessionCoroutine> completion) {
        super(2, (Continuation) completion);
        this.hybridContext = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        // Each start gets a fresh instance that is bound to the given completion and holds the
        // same PageContext.
        PrepareSessionCoroutine coroutine = new PrepareSessionCoroutine(this.hybridContext, (Continuation) cont);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed result is checked before the recorder runs.
        KotlinResultErrorReporter.throwOnFailure(result);
        PerformanceRecorder.create(this.hybridContext, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invoke does not suspend: it builds an instance and runs the body at once with Unit.
        return ((PrepareSessionCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
