package app.feed;

import java.util.List;

/**
 * Base for two-step verification pages: the user picks one of the server's verify ways from a
 * dialog (VerifyWayDialogListener) and types the code into the page's input (VerifyInputWatcher).
 */
public abstract class VerifyDialogFragment extends BaseAccountFragment {
    /** Set by the page once its input is shown; edits before that are ignored. */
    public boolean inputReady;

    /** The verify ways offered, in the order the choice dialog lists them. */
    public abstract List<VerifyWay> getVerifyWays();
}
