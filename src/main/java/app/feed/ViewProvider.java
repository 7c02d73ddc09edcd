package app.feed;

import android.content.Context;
import android.view.View;

/**
 * ViewProvider - Provides access to a view
 */
public interface ViewProvider {
    /**
     * Same shape as ViewProvider2 and ViewSupplier, but the types are not interchangeable.
     */
    View getView();

    /** Binds the context the views are built with (SparkViewFactory). */
    void bindContext(Context context);

    /** The error view shown in place of a page whose container failed to load; retrying reloads it. */
    View createErrorView(HybridContainer container);
}
