/*
 * Dialog button listener that records a confirmation in a BooleanRef and then closes the dialog,
 * so a dismiss listener holding the same ref, such as DismissCallbackListener, can tell a confirm
 * from a cancel.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
        // Set before dismiss so the flag is already true when the dismiss listener reads it.
        this.confirmed.element = true;
        dialog.dismiss();
    }
    public BooleanRef confirmed;
    public ConfirmClickListener(final BooleanRef confirmed) {
        this.confirmed = confirmed;
    }
}
