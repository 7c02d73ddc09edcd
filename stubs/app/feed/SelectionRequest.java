package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's account request result event (how an email or phone
 * request of the account flow ended: the platform, the page's step and the error code): its name
 * appears nowhere in the tree, so nothing is logged.
 */
public final class SelectionRequest implements Function0<Unit> {

    public SelectionRequest(String platform, String step, String enterMethod, boolean success, int errorCode) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
