/*
 * Singleton holding a main-looper Handler and a one-thread pool built with StrategyThreadFactory;
 * post queues work on that pool.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public enum StrategySingleThreadDispatcher {
  INS;

  public final Handler mainHandler;
  public final ExecutorService executor;

  StrategySingleThreadDispatcher() {
    mainHandler = new Handler(Looper.getMainLooper());
    StrategyThreadFactory threadFactory = new StrategyThreadFactory();
    ExecutorConfigBuilder builder = ExecutorBuilderFactory.newBuilder(ExecutorPoolTypes.FIXED);
    // With one thread, posted tasks run one at a time, never in parallel.
    builder.poolSize = 1;
    builder.threadFactory = threadFactory;
    executor = ThreadPools.newExecutor(builder.build());
  }

  public final void post(Runnable runnable) {
    executor.execute(runnable);
  }
}
