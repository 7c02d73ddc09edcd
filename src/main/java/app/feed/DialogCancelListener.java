/*
 * Handles a dialog cancel by running the owning SafeDialog's onDismissAction, the action given to
 * its constructor.
 */
package app.feed;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener
{
    public DialogCancelListener(SafeDialog owner) {
        this.owner = owner;
    }

    public SafeDialog owner;

    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this.owner.onDismissAction.invoke();
    }

}
