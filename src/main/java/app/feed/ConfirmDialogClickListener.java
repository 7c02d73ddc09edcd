/*
 * Dialog click handler that finishes the fragment's export controller straight away, without
 * logging a choice as the exit and cancel handlers do.
 */
package app.feed;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements
						   DialogInterface.OnClickListener {
	public RecordLogicFragment presenter;

	public ConfirmDialogClickListener(final RecordLogicFragment presenter) {
		super();
		this.presenter = presenter;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		presenter.exportController().finish();
	}
}
