package app.feed;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam;

/**
 * Stores on the activity the value resolved from the schema param's LJLZZ,
 * defaulting to 0 while global Spark settings are present.
 */
public final class PageConfigApplier implements ActionCallback {
    public final SparkPageSchemaParam param;
    public final SparkActivity activity;

    public PageConfigApplier(SparkPageSchemaParam param, SparkActivity activity) {
        this.param = param;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Without global Spark settings the value starts as null instead of 0.
        Integer color = SparkGlobals.factory != null ? Integer.valueOf(0) : null;
        if (param != null && param.LJLZZ != null) {
            SparkContext context = activity.LCCII;
            // A present param value replaces the default with whatever resolve returns; a missing
            // context passes null.
            color = param.LJLZZ.resolve(activity, context != null ? context.LCCII() : null);
        }
        activity.LF = color;
    }
}
