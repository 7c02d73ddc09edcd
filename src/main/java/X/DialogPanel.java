package X;

import android.app.Dialog;

import app.feed.MediaPlayerHandle;

/** A panel shown as a dialog; the dialog is null while the panel has none. */
public interface DialogPanel extends MediaPlayerHandle {
    Dialog getDialog();
}
