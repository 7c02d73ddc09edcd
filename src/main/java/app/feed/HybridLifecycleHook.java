package app.feed;

/**
 * Hooks into the life of hybrid containers; each step does nothing unless overridden.
 */
public abstract class HybridLifecycleHook {
    /** A container was made for the given request, before it loads anything. */
    public void onContainerCreated(HybridRequestHolder provider) {
    }
}
