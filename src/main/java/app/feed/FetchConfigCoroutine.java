/*
 * Coroutine body that looks up the ConfigService for the page's bidFrom and registers its config
 * on the PageContext under ConfigData. startBackgroundTasks launches it alongside the session and
 * schema coroutines.
 */
package app.feed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchConfigCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public PageContext hybridContext;

  public FetchConfigCoroutine(PageContext context, Continuation<? super FetchConfigCoroutine> completion) {
    super(2, (Continuation) completion);
    this.hybridContext = context;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> cont) {
    // Each start gets a fresh instance that is bound to the given completion and shares the same
    // PageContext.
    FetchConfigCoroutine coroutine = new FetchConfigCoroutine(this.hybridContext, (Continuation) cont);
    return (Continuation<Unit>) (Continuation) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    KotlinResultErrorReporter.throwOnFailure(result);
    ConfigData config = null;
    PageContext context = this.hybridContext;
    ConfigService configService = (ConfigService) HybridBidServiceLocator.get().find(this.hybridContext.bidFrom, ConfigService.class);
    if (configService != null) {
      config = configService.getConfig();
    }

    // This runs even when no ConfigService is found, with config left null.
    context.register(ConfigData.class, config);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // Builds a new instance and runs its body at once, with Unit as the resumed result.
    return ((FetchConfigCoroutine) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

}
