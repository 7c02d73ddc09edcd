package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's task that AutofillEventListener runs on the event
 * tracker's executor when the name field's autofill list is shown (page title, platform, the action
 * "show" and an extra value): the log event's own name appears nowhere in the tree, so nothing is
 * logged, as with LoginTrackTask.
 */
public final class AutofillEventTask implements Function0<Unit> {

    public AutofillEventTask(String title, String platform, String action, String extra) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
