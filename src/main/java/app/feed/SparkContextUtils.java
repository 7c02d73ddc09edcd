/*
 * Sets a Spark context's initialized flag; calling it again leaves the flag true.
 */
package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkContextUtils {
    public static void markInitialized(SparkContext context) {
        if (!context.initialized) { context.initialized = true; }
    }
}
