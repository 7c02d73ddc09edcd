/*
 * Shared Runnable that calls bindGoogleOneTap on AccountServiceDelegate.instance;
 * OneTapLoginManager posts it to its main-thread handler.
 */
package app.feed;

public final class GoogleOneTapBindTask implements Runnable {
    public static final GoogleOneTapBindTask INSTANCE = new GoogleOneTapBindTask();

    @Override
    public final void run() {
        AccountServiceDelegate svc = AccountServiceDelegate.instance;
        svc.bindGoogleOneTap();
    }
}
