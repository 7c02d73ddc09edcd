package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's phone request result event (whether a phone request
 * of an account page, sending a code or fetching a ticket, succeeded): its name appears nowhere in
 * the tree, so nothing is logged.
 */
public final class StatusRequest implements Function0<Unit> {

    public StatusRequest(BaseAccountFragment fragment, boolean success) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
