package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's task that EventSender.sendEventWithFlag runs on the
 * event tracker's executor (the page it was entered from, that page's id, whether the step
 * succeeded, and the platform): the log event's own name appears nowhere in the tree, so nothing is
 * logged, as with LoginTrackTask.
 */
public final class SendEventWithFlagTask implements Function0<Unit> {

    public SendEventWithFlagTask(String enterFrom, String enterFromId, boolean success, String platform) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
