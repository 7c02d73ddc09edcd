/*
 * Debounced click that first calls onConfirm on the owning GuideController's listener and then
 * dismisses that controller.
 */
package app.feed;

import android.view.View;

public final class OwnerClickListener extends IntervalDebouncedClickListener {
    public GuideController owner;

    public OwnerClickListener(GuideController target) {
        this.owner = target;
    }

    @Override
    public final void onDebouncedClick(View v) {
        GuideController c = this.owner;
        c.listener.onConfirm();
        c.dismiss();
    }
}
