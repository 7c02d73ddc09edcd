package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Plain stand-in for the outside event log's emoji font init event (the load tag, whether the font
 * loaded, how long it took, the attempt count and the failure): its name appears nowhere in the
 * tree, so nothing is logged.
 */
public final class EmojiInitReport implements Callable<Unit> {

    public EmojiInitReport(String tag, boolean succeeded, long duration, int status, Throwable error) {
    }

    @Override
    public final Unit call() {
        return Unit.INSTANCE;
    }
}
