package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.Map;

/**
 * A hybrid view that can be made ahead of time (preloaded) or kept after its page closes, and then
 * attached to the page that takes it.
 */
public interface ReusableView extends PreloadResult {
    void attach(SparkContext context);

    /** The view's lifecycle status, as ViewStateChecker reads it; null when unknown. */
    Integer getStatus();

    void setOptimization(int level);

    void setKeepAlive(boolean keepAlive);

    void bindParams(Map<String, String> params);

    void prepare();

    void recycle();
}
