package app.feed;

import java.util.concurrent.Callable;

/**
 * Run once in the background after EmojiCompat is set up: when the emoji font was never
 * downloaded (state 0), it starts the background download if the network allows it.
 */
public final class EmojiFontCheckTask implements Callable<Object> {
    public static final EmojiFontCheckTask INSTANCE = new EmojiFontCheckTask();

    @Override
    public final Object call() {
        // startBackgroundInit does nothing unless the state is 0 and a connection is up.
        PageTracker.startBackgroundInit();
        return null;
    }
}
