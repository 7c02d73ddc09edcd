package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's task that EventSender.sendTrackedEvent runs on the
 * event tracker's executor (the page it was entered from, the platform, and the action such as
 * "skip"): the log event's own name appears nowhere in the tree, so nothing is logged, as with
 * LoginTrackTask.
 */
public final class SendTrackedEventTask implements Function0<Unit> {

    public SendTrackedEventTask(String enterFrom, String enterFromId, String eventName) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
