/*
 * Publishes a captured flag to AppLogState.startUserSubject. AppLogInitCallback posts it to the
 * main looper so MutableLiveData.setValue runs on the main thread.
 */
package app.feed;

public final class StartUserFlagRunnable implements Runnable {
    public boolean newUser;

    public StartUserFlagRunnable(boolean newUser) {
        super();
        this.newUser = newUser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppLogState.startUserSubject.setValue(Boolean.valueOf(this.newUser));
    }
}
