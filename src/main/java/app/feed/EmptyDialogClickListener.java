/*
 * Dialog click listener whose onClick ignores both the dialog and the button id; one shared
 * instance lives in INSTANCE.
 */
package app.feed;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

	public EmptyDialogClickListener() {
		super();
	}

	public final void onClick(final DialogInterface dialog, final int id) {
	}
}
