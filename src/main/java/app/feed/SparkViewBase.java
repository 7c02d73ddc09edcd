package app.feed;

import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * SparkViewBase
 * Base class for Spark views.
 */
public abstract class SparkViewBase implements ViewLifecycle {
    /**
     * Starts false; AtomicBoolean allows compareAndSet across several threads.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    public void onCreate(SparkContext context) {}

    @Override
    public void onDestroy() {}

    /**
     * The view shown while the page loads. Returns null by default: no loading view.
     */
    public View createLoadingView() { return null; }

    /**
     * Called to create the view for a bundle.
     * Returns null by default.
     */
    public View createView(
        File bundle,
        Boolean useScreenSize,
        Float widthValue,
        Float heightValue,
        Long ttl
    ) { return null; }

    /**
     * Default resolves nothing and returns null, so callers must handle a null file.
     */
    public File resolveFile(SparkSchemaParam context, String message) { return null; }
}
