package app.feed;

import android.os.Bundle;
import android.view.View;

/**
 * Two-step verification page that checks a code sent by SMS. The code it checks gives a ticket,
 * and the page then ends the account flow with that ticket (ActionBindingHandler case 12).
 */
public abstract class SmsTwoStepFragment extends BaseAccountFragment {
    /** The platform whose sign-in asked for the second step (the "platform" argument); "" when not given. */
    public final String phoneTag() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString("platform", "");
    }

    public final View findCachedViewById(int id) {
        return findChildView(id);
    }

    /** Ends the account flow, handing back the arguments, which carry the ticket under "final_data". */
    public final void submitTicket(Bundle args) {
        dispatchEndArgs(args);
    }
}
