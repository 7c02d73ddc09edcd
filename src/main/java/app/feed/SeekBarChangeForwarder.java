/*
 * Relays seek bar events to its SeekBarHost's callback and switches the host's show type to 4
 * while dragging and back to 0 when released.
 */
package app.feed;

import android.widget.SeekBar;

public final class SeekBarChangeForwarder implements SeekBar.OnSeekBarChangeListener {
    public SeekBarHost owner;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Forwards every change, programmatic or user-made, since fromUser is not checked.
        SeekBarHost host=owner;
        SeekBarCallback internal$iv = host.callback;
        if (internal$iv != null) {
            internal$iv.onProgress(progress);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SeekBarCallback internal$iv = owner.callback;
        if (internal$iv != null) {
            internal$iv.onStopTracking(seekBar);
        }
        // Runs after the callback, so the callback acts before the host returns to show type 0.
        owner.setSeekBarShowType(0);
    }

    public SeekBarChangeForwarder(SeekBarHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        SeekBarCallback internal$iv = owner.callback;
        if (internal$iv != null) {
            internal$iv.onStartTracking(seekBar);
        }
        owner.setSeekBarShowType(4);
    }
}
