package app.feed;

import android.os.Bundle;

/**
 * A password page of the account flow that works on a phone number: the phone twin of the email
 * pages (X.ExposeCallbackHandler.bindEmailAndChangePassword). Once a phone ticket arrives
 * (PassportFlowHelper.requestPhoneTicket's PageEvent, ExposeCallbackHandler 39) the phone is bound
 * into the page's arguments and the flow moves on to the change-password step.
 */
public abstract class PasswordFragment extends BaseAccountFlowFragment {

    /** The page's arguments, null when it has none (androidx's own mArguments is package-private). */
    public final Bundle getMArguments() {
        return getArguments();
    }
}
