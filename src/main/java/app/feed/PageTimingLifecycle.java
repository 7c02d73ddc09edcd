package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * Kept on a Spark page's context: when the page's launch was set up, so the page's timing is
 * measured from there.
 */
public final class PageTimingLifecycle {
    public final SparkContext context;
    public final long createTime = System.currentTimeMillis();

    public PageTimingLifecycle(SparkContext context) {
        this.context = context;
    }
}
