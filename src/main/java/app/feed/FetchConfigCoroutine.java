package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that looks up the page's ConfigData and registers it on the page context.
 */
public final class FetchConfigCoroutine extends SuspendLambda implements Function2 {
  public PageContext hybridContext;

  public FetchConfigCoroutine(PageContext context, Continuation2<? super FetchConfigCoroutine> completion) {
    super((Continuation2) completion);
    this.hybridContext = context;
  }

  @Override
  public final Continuation2<Unit> create(Object value, Continuation2<?> cont) {
    FetchConfigCoroutine coroutine = new FetchConfigCoroutine(this.hybridContext, (Continuation2) cont);
    return (Continuation2<Unit>) (Continuation2) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows a failed resume before the service lookup.
    ErrorReporter5.throwOnFailure(result);
    ConfigData config = null;
    PageContext context = this.hybridContext;
    // The lookup is keyed by the page's bidFrom, so each bid can supply its own ConfigService.
    ConfigService configService = (ConfigService) ServiceLocator3.get().find(this.hybridContext.bidFrom, ConfigService.class);
    if (configService != null) {
      config = configService.getConfig();
    }

    // Registers even when no service was found, so in that case ConfigData.class maps to null.
    context.register(ConfigData.class, config);
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((FetchConfigCoroutine) (Object) this.create(value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
  }

}
