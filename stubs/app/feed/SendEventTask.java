package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's task that EventSender.sendEvent runs on the event
 * tracker's executor (the page it was entered from, that page's id, and the event name): the log
 * event's own name appears nowhere in the tree, so nothing is logged, as with LoginTrackTask.
 */
public final class SendEventTask implements Function0<Unit> {

    public SendEventTask(String enterFrom, String enterFromId, String eventName) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
