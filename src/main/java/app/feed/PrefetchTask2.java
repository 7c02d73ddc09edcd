package app.feed;

/**
 * Posted to the main thread after a failure recorded for GOOGLE.
 */
public final class PrefetchTask2 implements Runnable {
    public static final PrefetchTask2 INSTANCE = new PrefetchTask2();

    @Override
    public final void run() {
        AccountServiceDelegate svc = AccountServiceDelegate.instance;
        svc.bindGoogleOneTap();
    }
}
