package app.feed;

import androidx.lifecycle.LifecycleOwner;

/**
 * The screen a DialogRequest shows its dialog in. The dialog's context follows this host's
 * lifecycle, so the dialog ends when the host is destroyed.
 */
public interface DialogHost extends LifecycleOwner {
}
