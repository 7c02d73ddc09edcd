package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * SparkActivityWithCallbacks
 * A SparkActivityBase with Spark context hooks that is also Destroyable.
 */
public abstract class SparkActivityWithCallbacks extends SparkActivityBase implements Destroyable {
    public SparkActivityWithCallbacks() {
        // Uses the byte overload, which behaves like the no-argument constructor.
        super((byte) 0);
    }

    /**
     * Overloads, not overrides, the base onCreate taking a HybridContainer.
     */
    public void onCreate(SparkContext context) { }

    public void onCreateWith(SparkContext context, ValueHolder contextWrapper) { }

    @Override
    public void onDestroy() { }

    public void onDestroyWith(SparkContext context) { }
}
