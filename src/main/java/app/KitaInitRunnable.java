package app;

import app.feed.SessionState2;

/** The kit's main-thread initialization, posted when KitaTask runs on another thread. */
public final class KitaInitRunnable implements Runnable {
    @Override
    public final void run() {
        KitaPreInitializer.init();
        SessionState2.restore();
    }
}
