package app.feed;

/** Logs exceptions thrown in a scheduler thread. */
public final class ExceptionLogger implements Thread.UncaughtExceptionHandler {

  /** Scheduler that owns the thread. */
  public final MeasurementWorkerExecutor scheduler;

  /** The thread name that we're logging failures for. */
  public final String threadName;

  /**
   * Only the thread name is null-checked; the scheduler is used only when an exception arrives,
   * and must be non-null by then.
   */
  public ExceptionLogger(MeasurementWorkerExecutor scheduler, String threadName) {
    this.scheduler = scheduler;
    Preconditions.checkNotNull(threadName);
    this.threadName = threadName;
  }

  /**
   * Synchronized, so failures reported to this handler are logged one at a time.
   */
  @Override
  public synchronized void uncaughtException(Thread thread, Throwable uncaughtException) {
    scheduler.getAppLogger().errorLogger.log(threadName, uncaughtException);
  }

  /** Reports a caught throwable, or an error message, as an unexpected state. */
  public static void log(Throwable throwable) {
    EnsureReporter.reportThrowable(throwable);
  }

  public static void log(String message) {
    EnsureReporter.reportMessage(message);
  }
}
