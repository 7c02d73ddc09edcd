package app.feed;

import android.view.View;

/**
 * ViewProvider2 - Alternative view provider
 */
public interface ViewProvider2 {
    /**
     * Distinct type from ViewProvider despite the identical getView signature.
     */
    View getView();
}
