package app.feed;

/**
 * Adds no methods beyond ContainerPageUpdateCallbacks.
 */
public interface FragmentLifecycleCallbacks22 extends ContainerPageUpdateCallbacks {
}
