package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that registers a SchemaModule on its page context. It is launched alongside the
 * prepare and config coroutines.
 */
public final class RegisterSchemaCoroutine extends SuspendLambda implements Function2 {
    public PageContext hybridContext;

    public RegisterSchemaCoroutine(PageContext context, Continuation2<? super RegisterSchemaCoroutine> completion) {
        super((Continuation2) completion);
        this.hybridContext = context;
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> cont) {
        // Each launch gets a fresh instance bound to the same page context.
        RegisterSchemaCoroutine coroutine = new RegisterSchemaCoroutine(this.hybridContext, (Continuation2) cont);
        return (Continuation2<Unit>) (Continuation2) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ErrorReporter5.throwOnFailure(result);
        // Every run registers a new SchemaModule instance under SchemaModule.class.
        this.hybridContext.register(SchemaModule.class, new SchemaModule());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RegisterSchemaCoroutine) (Object) this.create(value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
