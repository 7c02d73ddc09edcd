/*
 * Publishes a captured new-user flag to AppLogState.newUserSubject. AppLogInitCallback posts it to
 * the main looper because MutableLiveData.setValue must run on the main thread.
 */
package app.feed;

public final class NewUserFlagRunnable implements Runnable {
    public boolean newUser;

    public NewUserFlagRunnable(boolean newUser) {
        super();
        this.newUser = newUser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppLogState.newUserSubject.setValue(Boolean.valueOf(this.newUser));
    }
}
