package app.feed;

/**
 * A page hosted in a container fragment that the container can ask to refresh its content.
 */
public interface FragmentLifecycleBase {
    void refresh();
}
