package app.feed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the thumb of the voice-over timeline: the thumb follows the finger along the track, and the
 * timeline's position listener gets the position under it, with whether the finger was lifted.
 */
public final class ThumbTouchListener implements View.OnTouchListener {
    public final WaveformView waveformView;

    public ThumbTouchListener(WaveformView waveformView) {
        this.waveformView = waveformView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        }
        int trackWidth = waveformView.getTrackWidth();
        if (trackWidth <= 0) {
            return false;
        }
        int[] location = new int[2];
        waveformView.getLocationOnScreen(location);
        float x = event.getRawX() - location[0] - waveformView.horizontalMargin;
        float fraction = Math.max(0f, Math.min(1f, x / trackWidth));
        // Under RTL the track starts at the right edge.
        if (RtlUtils.isContextRtl(waveformView.getContext())) {
            fraction = 1f - fraction;
        }
        waveformView.setThumbFraction(fraction);
        TrackPositionListener listener = waveformView.positionListener;
        if (listener != null) {
            boolean released = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            listener.onPositionChanged((int) (fraction * waveformView.maxDuration), released);
        }
        return true;
    }
}
