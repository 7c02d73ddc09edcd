package app.feed;

import android.view.View;

/**
 * Confirms the music trim: the trimmed segment goes to the view model and the page closes.
 */
public final class TrimConfirmClickListener implements View.OnClickListener {
    public final MusicTrimFragment fragment;

    public TrimConfirmClickListener(MusicTrimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().setSegment(fragment.segmentInfo);
        fragment.clearPageCallback();
    }
}
