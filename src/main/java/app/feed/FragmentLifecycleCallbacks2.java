package app.feed;

public interface FragmentLifecycleCallbacks2 extends FragmentLifecycleBase {
    /**
     * Adds onUpdate on top of whatever FragmentLifecycleBase declares.
     */
    void onUpdate();
}
