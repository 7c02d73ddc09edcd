package app.feed;

import android.widget.SeekBar;

/**
 * The feed page's side of its seek bar: a drag marks the page as dragging and shows the times
 * until it is let go. (The player interface offers no seek, so the drop point is not played from.)
 */
public final class ProgressBarCallback implements SeekBarCallback {
    public final AbsFeedFragment fragment;

    public ProgressBarCallback(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTracking(SeekBar seekBar) {
        fragment.setDraggingProgress(true);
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
        fragment.setDraggingProgress(false);
        ProgressBarController controller = fragment.getProgressBarController();
        if (controller != null) {
            controller.setMode(0);
        }
    }
}
