/*
 * Adds one onUpdate hook to the fragment lifecycle base.
 */
package app.feed;

public interface ContainerPageUpdateCallbacks extends FragmentLifecycleBase {
    void onUpdate();
}
