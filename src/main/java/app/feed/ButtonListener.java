package app.feed;

import android.content.DialogInterface;

/** A dialog's cancel button: closes the dialog and does nothing else. One instance serves all. */
public final class ButtonListener implements DialogInterface.OnClickListener {
    public static final ButtonListener instance = new ButtonListener();

    private ButtonListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
