package app.feed;

import android.view.View;

/**
 * ViewProvider - Provides access to a view
 */
public interface ViewProvider {
    /**
     * Same shape as ViewProvider2 and ViewSupplier, but the types are not interchangeable.
     */
    View getView();
}
