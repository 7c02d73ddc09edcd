package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.spark.schema.model.SparkSchemaParam;

/**
 * View helpers for hybrid pages.
 */
public final class SparkViewUtils {
    /**
     * Takes the view out of its parent, so it can be added elsewhere. A null view or one without
     * a parent is left as it is.
     */
    public static void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Plain stand-in for the container engine's page preparation, which the page's owner runs
     * before its first view is made: the engine is not part of the project, so there is nothing
     * to prepare here.
     */
    public static void prepare(SparkContext context) {
    }

    /**
     * The url a preloaded view of the page is looked up under: the page's schema url, as its
     * reused views are kept (see resolveReuseUrl); null without a context.
     */
    public static String resolveUrl(SparkContext context, SparkSchemaParam param) {
        return context != null ? context.LIIILL : null;
    }

    /**
     * The url a reused view of the page is looked up under. SparkFragment keeps a closing page's
     * view in ReuseCache under its schema url only when the schema names a reuse key (LJJ), so the
     * lookup is that url, and null when the schema names no reuse key or there is no context.
     */
    public static String resolveReuseUrl(SparkContext context, SparkSchemaParam param) {
        if (context == null || param == null || param.LJJ == null) {
            return null;
        }
        return context.LIIILL;
    }
}
