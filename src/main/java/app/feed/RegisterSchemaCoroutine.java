/*
 * Coroutine body that registers a SchemaModule on the page's PageContext. startBackgroundTasks
 * launches it alongside the session and config coroutines.
 */
package app.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RegisterSchemaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public PageContext hybridContext;

    public RegisterSchemaCoroutine(PageContext context, Continuation<? super RegisterSchemaCoroutine> completion) {
        super(2, (Continuation) completion);
        this.hybridContext = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> cont) {
        // Each start gets a fresh instance that is bound to the given completion and shares the
        // same PageContext.
        RegisterSchemaCoroutine coroutine = new RegisterSchemaCoroutine(this.hybridContext, (Continuation) cont);
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        KotlinResultErrorReporter.throwOnFailure(result);
        // Every run registers a newly built SchemaModule rather than reusing an earlier one.
        this.hybridContext.register(SchemaModule.class, new SchemaModule());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Builds an instance and runs its body at once with Unit, without suspending.
        return ((RegisterSchemaCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
