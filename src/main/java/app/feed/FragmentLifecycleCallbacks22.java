package app.feed;

/**
 * Adds no methods beyond FragmentLifecycleCallbacks2.
 */
public interface FragmentLifecycleCallbacks22 extends FragmentLifecycleCallbacks2 {
}
