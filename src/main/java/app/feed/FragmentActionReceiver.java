package app.feed;

/**
 * A fragment that wants to hear each transaction step applied to it.
 */
public interface FragmentActionReceiver {
    void onFragmentAction(FragmentAction action);
}
