/*
 * Debounced click handler for MediaThumbnailPanel, built with an interval of 1000. It runs the
 * panel's config.clickCallback on each accepted click and does nothing when that callback is null.
 */
package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DebouncedConfirmClickListener
extends IntervalDebouncedClickListener {
    public MediaThumbnailPanel dialog;

    public DebouncedConfirmClickListener(MediaThumbnailPanel mediaThumbnailPanel) {
        super(1000L);
        this.dialog = mediaThumbnailPanel;
    }

    @Override
    public final void onDebouncedClick(View view) {
        Function0<Unit> function0 = this.dialog.config.clickCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
