package app.feed;

import android.os.Bundle;

/**
 * Page that verifies the account's email before a change; the ticket the check gives ends the
 * account flow (ActionBindingHandler case 13).
 */
public abstract class EmailVerificationFragment extends BaseAccountFragment {
    /** Ends the account flow, handing back the arguments, which carry the ticket under "final_data". */
    public final void submitTicket(Bundle args) {
        dispatchEndArgs(args);
    }
}
