package app.feed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.lynx.spark.schema.model.SparkPageSchemaParam;

/**
 * Copies the schema param's LLD flag to the activity and hides the container
 * when it is set and LLIII is not.
 */
public final class PageVisibilityApplier implements ActionCallback {
    public final SparkPageSchemaParam param;
    public final SparkActivity activity;
    public final ViewGroup container;

    public PageVisibilityApplier(SparkPageSchemaParam param, SparkActivity activity, ViewGroup container) {
        this.param = param;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAction() {
        // A null param reads as false for both flags, so the container is left as it is.
        boolean isPageDisplayed = param != null && param.LLD;
        boolean isReturning = param != null && param.LLIII;
        activity.LFFFF = isPageDisplayed;
        // This only ever hides the container. It is never made visible again here.
        if (activity.LFFFF && !isReturning) {
            container.setVisibility(View.GONE);
        }
    }
}
