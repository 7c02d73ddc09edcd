package app.feed;

import android.content.Context;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;

/**
 * SparkStateBase
 * Base ShareTracker with empty handlers.
 */
public abstract class SparkStateBase implements ShareTracker {
    public void onCreate(SparkContext context) {}

    /**
     * String and boolean handlers are final no-ops; subclasses cannot override them.
     */
    @Override
    public final void onString(String str) { }

    @Override
    public final void onBoolean(boolean b) { }

    @Override
    public void onDestroy() { }

    // The container's title bar calls (ShareBarViewHolder). Each does nothing here.

    /** The bar's view, made once for the container; none by default. */
    public View createView(Context context) {
        return null;
    }

    public void onTitle(String title) { }

    public void onTitleColor(int color) { }

    public void onBackgroundColor(int color) { }

    /** Which button the bar shows (share, report, none). */
    public void onNavType(NavBtnType navBtnType) { }

    public void onCloseVisible(boolean visible) { }

    public void onCloseClick(View.OnClickListener listener) { }

    public void onRootClick(View.OnClickListener listener) { }
}
