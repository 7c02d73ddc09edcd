/*
 * Dialog handler for the reshoot choice: it logs "reshoot", then resets the fragment's record
 * state, and never finishes the export controller.
 */
package app.feed;

import android.content.DialogInterface;

public final class ReshootDialogClickListener
        implements DialogInterface.OnClickListener {
    public RecordLogicFragment presenter;

    public ReshootDialogClickListener(final RecordLogicFragment presenter) {
        super();
        this.presenter = presenter;
    }

    public final void onClick(final DialogInterface dialog, final int id) {
        presenter.logExitDialogClick("reshoot");
        presenter.getRecordState().reset();
    }
}
