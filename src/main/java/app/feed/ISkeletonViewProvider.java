package app.feed;

import android.content.Context;
import android.view.View;

/**
 * Supplies a hybrid page's skeleton (loading and error) views; a page registers it as a service.
 */
public interface ISkeletonViewProvider {
    /** The error page shown when the page failed to load; its retry button runs the given retry. */
    View createErrorView(RetryCallback retry);

    /** Binds the context the views are built with. */
    void setContext(Context context);
}
