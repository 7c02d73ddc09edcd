/*
 * Wraps another SparkActivityBase and forwards every lifecycle and event callback to it, skipping
 * the call when no delegate was given. The only added behaviour is in onEvent, which first marks
 * the owning TemplateLoader as LOADING, so the status changes even when the delegate is null. Each
 * override copies the delegate into a local before the null check and the call.
 */
package app.feed;

public final class DelegatingLoadCallback extends SparkActivityBase {
    public final SparkActivityBase delegate;
    /**
     * Not final, so the owner can be reassigned after construction; onEvent reads whichever owner
     * is current.
     */
    public TemplateLoader owner;

    /**
     * The byte passed to the base constructor is fixed at zero. Owner must be non-null before
     * onEvent runs, because it is dereferenced there without a check.
     */
    public DelegatingLoadCallback(TemplateLoader owner, SparkActivityBase delegate) {
        super((byte) 0);
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void onStart() {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onStart();
    }

    @Override
    public final void onStop() {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onStop();
    }

    @Override
    public final void onCreate(HybridContainer container) {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onCreate(container);
    }

    @Override
    public final void onEvent(HybridContainer container, String name) {
        // Status is set before forwarding, so by the time the delegate's onEvent runs the owner is
        // already marked LOADING.
        owner.setLoadStatus(LoadStatus.LOADING);
        SparkActivityBase d = this.delegate;
        if (d != null) d.onEvent(container, name);
    }

    @Override
    public final void onEventWithArgs(HybridContainer container, String eventName, ErrorInfo error) {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onEventWithArgs(container, eventName, error);
    }

    @Override
    public final void onEventNamed(HybridContainer container, String name, String param) {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onEventNamed(container, name, param);
    }

    @Override
    public final void onBind(HybridContainerKind type) {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onBind(type);
    }

    @Override
    public final void onData(byte[] data, String name) {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onData(data, name);
    }

    @Override
    public final void onDestroy(HybridContainer container) {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onDestroy(container);
    }

    @Override
    public final void onResult(HybridContainer container, String path) {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onResult(container, path);
    }

    @Override
    public final void onPause() {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onPause();
    }

    @Override
    public final void onResume() {
        SparkActivityBase d = this.delegate;
        if (d != null) d.onResume();
    }
}
