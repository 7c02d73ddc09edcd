package app.feed;

/**
 * Implemented by a host activity that wants to know when one of its pages (a
 * BaseVisibilityFragment) reports that it became visible or hidden.
 */
public interface ActivityVisibilityHandler {
    void onFragmentVisibilityChanged(boolean visible);
}
