package app.feed;

import android.content.Context;
import android.view.View;

/**
 * ViewProvider - Provides access to a view
 */
public interface ViewProvider {
    /** Binds the context the views are built with (SparkViewFactory). */
    void bindContext(Context context);

    /** Binds the context as the Spark page attaches it; same effect as bindContext. */
    void attachContext(Context context);

    /** The view shown while nothing else is ready (SparkViewFactory shows its loading view). */
    View createDefaultView();

    /** An error view whose retry button runs the given retry. */
    View createRetryView(RetryCallback retry);

    /** The error view shown in place of a page whose container failed to load; retrying reloads it. */
    View createErrorView(HybridContainer container);
}
