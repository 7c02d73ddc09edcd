/*
 * Dialog click handler that only reports "cancel" through logExitDialogClick; nothing is finished
 * or reset.
 */
package app.feed;

import android.content.DialogInterface;

public final class CancelDialogClickListener
		implements DialogInterface.OnClickListener {
	public RecordLogicFragment presenter;

	public CancelDialogClickListener(final RecordLogicFragment presenter) {
		super();
		this.presenter = presenter;
	}

	public final void onClick(final DialogInterface dialog, final int id) {
		presenter.logExitDialogClick("cancel");
	}
}
