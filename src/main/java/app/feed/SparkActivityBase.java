package app.feed;

/**
 * SparkActivityBase
 * Exposes lifecycle callbacks for hybrid containers.
 */
public abstract class SparkActivityBase {
    public SparkActivityBase() {}
    /**
     * byte and char arguments are ignored; all three constructors behave the same.
     */
    public SparkActivityBase(byte unused) {}
    public SparkActivityBase(char unused) {}
    public void onStart() {}
    public void onPause() {}
    public void onCreate(HybridContainer container) {}
    public void onEvent(HybridContainer container, String message) {}
    public void onEventWithArgs(HybridContainer container, String message, ErrorInfo info) {
        // info must be non-null; its detail is passed on as eventName.
        onEventNamed(container, message, info.detail);
    }
    /**
     * Default drops eventName and forwards to onResult.
     */
    public void onEventNamed(HybridContainer container, String message, String eventName) {
        onResult(container, message);
    }
    public void onBind(HybridContainerKind type) { }
    public void onData(byte[] bytes, String message) { }
    public CreatedView onCreateView(HybridContainer container, String id) { return null; }
    public void onDestroy(HybridContainer container) {}
    public void onResult(HybridContainer container, String message) {}
    /** The container starts loading the page at url. */
    public void onLoadStart(HybridContainer container, String url) {}
    public void onResume() {}
    public void onStop() {}
    /** The page's view is created. */
    public void onViewCreated() {}
    /** The page's view is created in this container. */
    public void onViewCreated(HybridContainer container) {}
    /** The page's container is attached, and detached again. */
    public void onAttach(HybridContainer container) {}
    public void onDetach() {}

}
