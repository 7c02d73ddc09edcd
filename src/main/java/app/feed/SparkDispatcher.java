/*
 * Passes each lifecycle and event callback, with its arguments unchanged, to every entry in the ad
 * context's lifecycleCallbacks, in the collection's iteration order. Because the dispatcher is
 * itself a SparkActivityWithCallbacks, one instance can stand where a single listener is expected
 * while forwarding to many. An empty collection makes every call a no-op.
 */
package app.feed;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.spark.AdSparkContext;

public final class SparkDispatcher extends SparkActivityWithCallbacks {
    /**
     * Read on every call, so entries added to its lifecycleCallbacks later still receive events.
     */
    public AdSparkContext context;
    public SparkDispatcher(AdSparkContext adSparkContext) {
        this.context = adSparkContext;
    }

    /**
     * Each entry is cast to ErrorReporter, so every element must be one. An entry of any other
     * type throws ClassCastException when reached, after the earlier entries have already been
     * called.
     */
    @Override
    public final void onStart() {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onStop();
        }
    }

    @Override
    public final void onCreate(HybridContainer container) {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onCreate(container);
        }
    }
    @Override
    public final void onEvent(HybridContainer container, String event) {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onEvent(container, event);
        }
    }
    @Override
    public final void onEventWithArgs(HybridContainer container, String event, ErrorInfo args) {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onEventWithArgs(container, event, args);
        }
    }

    @Override
    public final void onEventNamed(HybridContainer container, String event, String name) {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onEventNamed(container, event, name);
        }
    }
    @Override
    public final void onBind(HybridContainerKind type) {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onBind(type);
        }
    }

    /**
     * This callback and onDestroyWith call the entries through the base type, so they need no
     * ErrorReporter cast.
     */
    @Override
    public final void onCreate(SparkContext context) {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            SparkActivityWithCallbacks listener = lifecycle;
            listener.onCreate(context);
        }
    }

    @Override
    public final void onDestroyWith(SparkContext context) {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            SparkActivityWithCallbacks listener = lifecycle;
            listener.onDestroyWith(context);
        }
    }
    @Override
    public final void onResult(HybridContainer container, String result) {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onResult(container, result);
        }
    }
    /**
     * As in the other methods, an exception from one entry ends the loop, so later entries miss
     * the pause.
     */
    @Override
    public final void onPause() {
        for (SparkActivityWithCallbacks lifecycle : (Iterable<SparkActivityWithCallbacks>) this.context.lifecycleCallbacks) {
            ErrorReporter listener = (ErrorReporter) lifecycle;
            listener.onPause();
        }
    }
}
