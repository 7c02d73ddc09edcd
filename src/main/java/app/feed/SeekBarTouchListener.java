/*
 * Notified when the user starts and stops dragging a seek bar.
 */
package app.feed;

import android.widget.SeekBar;

public interface SeekBarTouchListener {
    void onStartTracking(SeekBar seekBar);

    void onStopTracking(SeekBar seekBar);
}
