package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * SparkPluginBase
 * Base class for Spark plugins.
 */
public abstract class SparkPluginBase {
    public void onCreate(SparkContext context) {}

    /**
     * Default handles no key, whatever string, including null, is passed.
     */
    public boolean handles(String key) {
        return false;
    }
}
