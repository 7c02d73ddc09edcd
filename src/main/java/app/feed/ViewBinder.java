/*
 * Base binder whose bindView hook does nothing unless overridden.
 */
package app.feed;

import android.view.View;

public abstract class ViewBinder<T extends SheetDialogHolder> {
    public void bindView(View view) {
    }
}
