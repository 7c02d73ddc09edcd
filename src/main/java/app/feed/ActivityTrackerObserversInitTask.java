/*
 * Registers the foreground and application observers with ActivityTracker on the first run only.
 * LaunchStateManager.initialized serves as the once-flag, and callers run the shared instance.
 */
package app.feed;

/**
 * Init Task
 */
public final class ActivityTrackerObserversInitTask implements Runnable {

  public static final ActivityTrackerObserversInitTask instance = new ActivityTrackerObserversInitTask();

  @Override
  public final void run() {
    if (!LaunchStateManager.initialized) {
      LaunchStateManager.initialized = true;
      ActivityTracker.foregroundObservers.register(ForegroundObserver.INSTANCE);
      ActivityTracker.applicationObservers.register(ApplicationObserver.INSTANCE);
    }
  }
}
