package app.feed;

import android.view.View;

import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

/**
 * Makes the popup view visible; it stays fully transparent unless the param's LLFF flag is set.
 */
public final class PopupVisibilityApplier implements ActionCallback {
    public final SparkPopupSchemaParam param;
    public final View view;

    public PopupVisibilityApplier(SparkPopupSchemaParam param, View view) {
        this.param = param;
        this.view = view;
    }

    @Override
    public void onAction() {
        // The view is shown either way. Without the flag it sits at alpha 0, and with the flag its
        // alpha is left unchanged.
        if (param.LLFF) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(0);
        }
    }
}
