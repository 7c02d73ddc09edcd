package app.feed;

import com.lynx.tasm.LynxEnv;

/** Finishes the Lynx environment's deferred setup on the main thread. */
public final class LynxInitRunnable implements Runnable {
    public static final LynxInitRunnable INSTANCE = new LynxInitRunnable();

    private LynxInitRunnable() {
    }

    @Override
    public void run() {
        LynxEnv.inst().lazyInitIfNeeded();
    }
}
