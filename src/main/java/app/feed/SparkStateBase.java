package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * SparkStateBase
 * Base ShareTracker with empty handlers.
 */
public abstract class SparkStateBase implements ShareTracker {
    public void onCreate(SparkContext context) {}

    /**
     * String and boolean handlers are final no-ops; subclasses cannot override them.
     */
    @Override
    public final void onString(String str) { }

    @Override
    public final void onBoolean(boolean b) { }

    @Override
    public void onDestroy() { }
}
