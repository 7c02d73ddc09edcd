package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plain stand-in for the outside event log's account step result event (how a step of the account
 * flow, register, code check, ..., ended, 0 being success): its name appears nowhere in the tree,
 * so nothing is logged.
 */
public final class LoginErrorRequest implements Function0<Unit> {

    public LoginErrorRequest(String step, String enterMethod, int errorCode) {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
