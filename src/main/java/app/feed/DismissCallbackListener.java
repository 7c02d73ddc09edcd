/*
 * Runs when the dialog closes and picks a callback from the confirmed flag: if it is true,
 * onConfirm runs, or ActivityFallbacks.showFallback with the stored context if onConfirm is null.
 * If it is false, onCancel runs. Only a confirm action such as ConfirmClickListener sets the flag,
 * so any other way of closing counts as a cancel.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public void onDismiss(DialogInterface dialog) {
        if (this.confirmed.element) {
            final Function0 onConfirm = this.onConfirm;
            if (onConfirm == null) {
                ActivityFallbacks.showFallback(this.context);
            } else {
                onConfirm.invoke();
            }
        } else {
            // onCancel must be non-null, because it is invoked without a check.
            this.onCancel.invoke();
        }
    }
    public BooleanRef confirmed;
    public Context context;
    public Function0 onCancel;
    public Function0 onConfirm;
    public DismissCallbackListener(final BooleanRef confirmed, final Function0 onConfirm,
                                   final Context context, final Function0 onCancel) {
        this.confirmed = confirmed;
        this.onConfirm = onConfirm;
        this.context = context;
        this.onCancel = onCancel;
    }
}
