package app.feed;

import android.widget.SeekBar;

/**
 * The feed page's side of its seek bar: a drag start and its release go to SeekBarListener, which
 * marks the page as dragging, fills in the times, posts the clear-mode events, and on release
 * reports the drag, seeks (engines without seeking ignore it) and resumes play; this callback adds
 * the bar's mode (1 while dragged, so the times show; 0 after).
 */
public final class ProgressBarCallback implements SeekBarCallback {
    public final AbsFeedFragment fragment;
    public final SeekBarListener listener;

    public ProgressBarCallback(AbsFeedFragment fragment) {
        this.fragment = fragment;
        this.listener = new SeekBarListener(fragment);
    }

    @Override
    public void onStartTracking(SeekBar seekBar) {
        listener.onStartTracking(seekBar);
        ProgressBarController controller = fragment.getProgressBarController();
        if (controller != null) {
            controller.setMode(1);
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStopTracking(SeekBar seekBar) {
        listener.onStopTracking(seekBar);
        ProgressBarController controller = fragment.getProgressBarController();
        if (controller != null) {
            controller.setMode(0);
        }
    }
}
