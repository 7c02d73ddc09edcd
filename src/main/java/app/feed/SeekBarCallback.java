/*
 * Receives seek bar drag start, each progress value, and drag end.
 */
package app.feed;

import android.widget.SeekBar;

public interface SeekBarCallback {
    void onStartTracking(SeekBar seekBar);

    void onProgress(int progress);

    void onStopTracking(SeekBar seekBar);
}
