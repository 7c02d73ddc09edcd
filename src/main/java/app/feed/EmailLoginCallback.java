package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion of the email sign-up the age-gate page resends once a birthday is chosen: the new
 * account goes on to username creation.
 */
public final class EmailLoginCallback implements Function1<RegisterResult, Unit> {
    public final AgeGateFragment fragment;

    public EmailLoginCallback(AgeGateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(RegisterResult result) {
        fragment.navigateToUsername(result.item);
        return Unit.INSTANCE;
    }
}
