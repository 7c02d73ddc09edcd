package app.feed;

public final class ListenerRegistrationTask implements Runnable {
  public static final ListenerRegistrationTask INSTANCE = new ListenerRegistrationTask();

  @Override
  public final void run() {
    // The same enabled-flag listener is subscribed to both subjects.
    AppLogState.newUserSubject.subscribe(GeckoManager.enabledFlag);
    AppLogState.startUserSubject.subscribe(GeckoManager.enabledFlag);
  }
}
