package app.feed;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SparkLauncher {

  public SparkLauncher(byte b) {}

  /** A launcher of the page sparkContext describes, opened from context (SparkRouter). */
  public static SparkRouter of(Context context, SparkContext sparkContext) {
    return SparkRouter.route(context, sparkContext);
  }

  /**
   * Stamps the open timings, prepares the runtime and queues the background tasks. It then binds
   * the session to the link chain and builds the container through the lynx creator.
   */
  public static HybridContainer openSchema(HybridSchemaParam param, PageContext hybridContext, Context context) {
    TimestampRecord record = LoadRecordProvider.getRecord(hybridContext);
    // One timestamp feeds startTime, pluginStart and open_time, so all three are equal.
    long time = System.currentTimeMillis();
    record.startTime = time;
    record.pluginStart = time;
    TimingRecorder.record(hybridContext.traceContext, "open_time", time);
    RuntimeRegistry.INSTANCE.prepare();
    TimingRecorder.record(hybridContext.traceContext, "prepare_spark_plugin_start", System.currentTimeMillis());
    // The ready callback runs only when the context is not already prepared and a callback is set.
    if (!hybridContext.pluginPrepared) {
      Function1 callback = SparkRuntimeGlobals.onRuntimeReady;
      if (callback != null) {
        callback.invoke(hybridContext);
      }
    }
    long endTime = System.currentTimeMillis();
    record.pluginEnd = endTime;
    TimingRecorder.record(hybridContext.traceContext, "prepare_spark_plugin_end", endTime);
    AsyncExecutor.execute((Runnable) (new Runnable() {
      public final void run() {
        startBackgroundTasks(context, hybridContext);
      }
    }));
    // Registered before the lookup below, so the chain walk has a link to start from.
    hybridContext.register(ChainLink.class, new DefaultLink());
    HybridAware hybridAware;
    ChainLink chainLink;
    hybridAware = hybridContext.get(HybridAware.class);
    chainLink = (ChainLink) hybridContext.get(ChainLink.class);
    HybridRequestHolder session = hybridContext.hybridSession;
    if (session != null) {
      if (hybridAware != null) {
        hybridAware.bindSession(session);
      }
      if (chainLink != null) {
        if (!(chainLink instanceof ChainLink)) {
          chainLink = null;
        }
        if (chainLink != null) {
          ChainLink link = (ChainLink) chainLink;

          while (link != null) {
            // Each link gets the session; a link that is not a LynxTerminalClient ends the walk after
            // itself, else the walk stops at the first next() that is null or is not a ChainLink.
            link.attach(session);
            if (!(link instanceof LynxTerminalClient)) {
              break;
            }
            Object next = link.next();
            if (next == null || !(next instanceof ChainLink)) {
              break;
            }

            link = (ChainLink) next;
          }
        }
      }
    }

    return RuntimeRegistry.lynx.create(param, hybridContext, context, null);
  }

  /**
   * For a page known by its SparkContext (SparkFragment): a PageContext is opened as it is, as
   * BridgeContext.bind does. Any other context is opened through a page context with its container
   * id, schema, params, caller and the session it was resolved into (LFFL).
   */
  public static HybridContainer openSchema(HybridSchemaParam param, SparkContext sparkContext, Context context) {
    if (sparkContext instanceof PageContext) {
      return openSchema(param, (PageContext) sparkContext, context);
    }
    PageContext pageContext = new PageContext(sparkContext.sessionKey);
    pageContext.LD = sparkContext.LD;
    pageContext.containerId = sparkContext.LD;
    pageContext.LIIILL = sparkContext.LIIILL;
    pageContext.url = sparkContext.LIIILL;
    pageContext.LIIL = sparkContext.LIIL;
    pageContext.LFFL = sparkContext.LFFL;
    pageContext.hybridSession = sparkContext.LFFL;
    pageContext.params.putAll(sparkContext.params);
    pageContext.extraParams.putAll(sparkContext.extraParams);
    return openSchema(param, pageContext, context);
  }

  /**
   * The launch step HybridKitInitTask and LynxContainerView run once before hybrid pages: warms up
   * the runtime (initByStrategy), then records that the launch happened (LaunchState.launched,
   * SparkFlags.enabled) so neither runs it again.
   */
  public final void launch(PageContext hybridContext) {
    initByStrategy(hybridContext);
    LaunchState.launched = true;
    SparkFlags.enabled = true;
  }

  /**
   * The deferred launch step: warms up the Lynx runtime (initOnThread), then marks it done
   * (OptimizeFlags.deferredReady).
   */
  public final void launchLazy(PageContext hybridContext) {
    initOnThread(hybridContext);
    OptimizeFlags.deferredReady.set(true);
  }

  private final synchronized void initRuntime(PageContext hybridContext) {
    RuntimeRegistry.INSTANCE.warmUp(hybridContext);
  }

  /**
   * Static variant guarded by SparkRuntimeGlobals.initLock, which every launcher shares. initRuntime
   * locks only this launcher instance.
   */
  public static void initRuntimeLocked(PageContext hybridContext) {
    synchronized (SparkRuntimeGlobals.initLock) {
      RuntimeRegistry.INSTANCE.warmUp(hybridContext);
    }
  }

  private final synchronized void initLynxRuntime(PageContext hybridContext) {
    LynxRegistry.INSTANCE.warmUp(hybridContext);
  }

  /**
   * Static variant guarded by SparkRuntimeGlobals.runtimeLock, which every launcher shares.
   * initLynxRuntime locks only this launcher instance.
   */
  public static void initLynxRuntimeLocked(PageContext hybridContext) {
    synchronized (SparkRuntimeGlobals.runtimeLock) {
      LynxRegistry.INSTANCE.warmUp(hybridContext);
    }
  }

  /**
   * optimizeInitLock picks the shared runtimeLock over this instance's monitor. Both paths warm up
   * LynxRegistry.
   */
  public final void initOnThread(PageContext hybridContext) {
    if (SparkRuntimeGlobals.optimizeInitLock) {
      initLynxRuntimeLocked(hybridContext);
    } else {
      this.initLynxRuntime(hybridContext);
    }
  }

  /**
   * optimizeInitLock picks the shared initLock over this instance's monitor. Both paths warm up
   * RuntimeRegistry.
   */
  public final void initByStrategy(PageContext hybridContext) {
    if (SparkRuntimeGlobals.optimizeInitLock) {
      initRuntimeLocked(hybridContext);
    } else {
      this.initRuntime(hybridContext);
    }
  }

  /**
   * Launches three separate coroutines, so prepare, schema registration and config fetch run in no
   * fixed order. A context that is not a LifecycleOwner gets Scopes.EMPTY.
   */
  public static final void startBackgroundTasks(Context context, PageContext hybridContext) {
    BuildersKt.launch(ScopeResolver.resolveScope(context), DefaultDispatcher.dispatcher, CoroutineStart.DEFAULT, new PrepareSessionCoroutine(hybridContext, null));
    BuildersKt.launch(ScopeResolver.resolveScope(context), DefaultDispatcher.dispatcher, CoroutineStart.DEFAULT, new RegisterSchemaCoroutine(hybridContext, null));
    BuildersKt.launch(ScopeResolver.resolveScope(context), DefaultDispatcher.dispatcher, CoroutineStart.DEFAULT, new FetchConfigCoroutine(hybridContext, null));
  }

  public static HybridContainer routeSchema(HybridSchemaParam param, PageContext hybridContext, Context context, ErrorReporter reporter) {
    // The handler array is built on first use, and any slot may be null.
    SchemaHandler[] handlers = SparkRuntimeGlobals.schemaHandlers.getValue();
    int length = handlers.length;
    int i = 0;
    while (i < length) {
      SchemaHandler provider = handlers[i];
      // With no session the target type is null. A null slot, or a handler reporting a null type,
      // then matches, and a matching null slot ends the search with null.
      HybridContainerKind type = provider != null ? provider.getType() : null;
      HybridRequestHolder session = hybridContext.hybridSession;
      if (type != (session != null ? session.getContainerType() : null)) {
        i++;
        continue;
      }
      // the first handler whose container type matches the session decides the result
      if (provider != null) {
        return provider.handle(param, hybridContext, context, reporter);
      }
      break;
    }
    return null;
  }

}
