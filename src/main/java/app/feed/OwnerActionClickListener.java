/*
 * A click listener that first calls the bundle's actionClickListener and then the toast's
 * onDismiss callback. Either step is skipped when it is null.
 */
package app.feed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerActionClickListener implements View.OnClickListener {
    public TuxCenterToast action;
    public FloatingNoticeBundle owner;

    public OwnerActionClickListener(TuxCenterToast action, FloatingNoticeBundle owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The bundle's listener runs before dismissal, so it still sees the toast undismissed.
        View.OnClickListener actionListener = this.owner.actionClickListener;
        if (actionListener != null) {
            actionListener.onClick(v);
        }
        Function0<Unit> function0 = this.action.onDismiss;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
