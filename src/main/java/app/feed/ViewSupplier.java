/*
 * Single-method source of a view, the same shape as ViewProvider2.
 */
package app.feed;

import android.view.View;

public interface ViewSupplier {
    View getView();
}
