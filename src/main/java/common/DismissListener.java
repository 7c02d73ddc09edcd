/*
 * Dismiss listener for a DialogState's dialog: it always drops the stored fragment reference, and
 * it runs onDismissed only while shown is still true, so a dismissal started by
 * DialogState.dismiss() does not trigger it.
 */
package common;

import android.content.DialogInterface;

import app.feed.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public DialogState owner;

    public DismissListener(DialogState owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.dialog = null;
        if (owner.shown) {
            Function0<Unit> onDismissed = owner.onDismissed;
            if (onDismissed != null) {
                onDismissed.invoke();
            }
        }
    }
}
