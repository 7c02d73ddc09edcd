/*
 * Runnable singleton that attaches one shared flag listener, with no end, to both the new-user and
 * start-user subjects.
 */
package app.feed;

public final class ListenerRegistrationTask implements Runnable {
  public static final ListenerRegistrationTask INSTANCE = new ListenerRegistrationTask();

  @Override
  public final void run() {
    AppLogState.newUserSubject.observeForever(GeckoManager.enabledFlag);
    AppLogState.startUserSubject.observeForever(GeckoManager.enabledFlag);
  }
}
