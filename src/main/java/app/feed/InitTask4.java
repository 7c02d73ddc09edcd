package app.feed;

/**
 * Init Task
 */
public final class InitTask4 implements Runnable {

  public static final InitTask4 instance = new InitTask4();

  @Override
  public final void run() {
    // The flag makes repeated runs register each observer only once.
    if (!LaunchStateManager.initialized) {
      LaunchStateManager.initialized = true;
      ActivityTracker.foregroundObservers.register(ForegroundObserver.INSTANCE);
      ActivityTracker.applicationObservers.register(ApplicationObserver.INSTANCE);
    }
  }
}
