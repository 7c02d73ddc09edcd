package app.feed;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * LoggingSparkPluginBase - SparkPlugin base that logs when a custom plugin is found
 */
public abstract class LoggingSparkPluginBase extends SparkPluginBase {
    public String getBusinessName() { return defaultBusiness; }

    public static final String pluginName = "SparkPlugin";
    public static final String defaultBusiness = "default";

    public static final String businessFromKey = "business_from";
    public static final String targetHandlerKey = "target_handler";

    /**
     * Final and empty, so subclasses cannot hook creation through this method.
     */
    @Override
    public final void onCreate(SparkContext context) {
    }

    /**
     * onCustomPlugin
     * Called when a custom plugin is found; logs its business name.
     */
    public void onCustomPlugin(SparkContext context, String key) {
        // Log text comes from getBusinessName, which subclasses may override; key is not logged.
        PopupLogger.log(pluginName, "find custom SparkPlugin{" + getBusinessName() + "}", context);
    }

    @Override
    public final boolean handles(String key) {
        return false;
    }
}
