/*
 * Dismiss listener for the tag prompt sheet. It forwards the dismiss to the owner's listener,
 * drops the owner's content view and reports why the sheet closed.
 */
package app.feed;

import android.content.DialogInterface;

public final class TagSheetPromptDismissListener implements DialogInterface.OnDismissListener {
    public TagSheetPromptController owner;

    public TagSheetPromptDismissListener(TagSheetPromptController dialogController3) {
        this.owner = dialogController3;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // A null dialog is ignored entirely: nothing is forwarded, cleared or reported.
        if (dialogInterface == null) {
            return;
        }
        // The owner's listener runs first, before contentView is cleared and before the event is
        // reported.
        DialogInterface.OnDismissListener onDismissListener = this.owner.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
        // Clearing it makes later bindView calls on the owner do nothing.
        this.owner.contentView = null;
        DialogCallback dialogCallback;
        if (dialogInterface instanceof RoundedBottomSheet) {
            dialogCallback = ((RoundedBottomSheet) dialogInterface).sheetListener;
        } else {
            dialogCallback = FullState.INSTANCE;
        }
        // The reason comes only from a DismissReason with a non-null reason. A RoundedBottomSheet
        // supplies its sheetListener, other dialogs FullState.INSTANCE, and otherwise
        // "click_background" is reported.
        DismissReason dismissReason = dialogCallback instanceof DismissReason ? (DismissReason) dialogCallback : null;
        String reason;
        if (dismissReason == null || (reason = dismissReason.reason) == null) {
            reason = this.owner.eventClickBackground;
        }
        this.owner.reportEvent(reason);
    }
}
