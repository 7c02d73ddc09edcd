package app.feed;

/**
 * Scrubbing on the music start page: the bubble follows the drag, and the release only moves the
 * fragment's currentPosition (the trim changes when the confirm button is pressed). rate is
 * scaled by the segment's duration.
 */
public final class SeekScrollListener implements BubbleSeekListener {
    public final ClipSegmentFragment fragment;

    public SeekScrollListener(ClipSegmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSeeking(float rate) {
        fragment.seekBar.setTimeBubble((int) (fragment.segmentInfo.getDuration() * rate));
    }

    @Override
    public final void onSeekEnd(float rate) {
        fragment.currentPosition = (long) (fragment.segmentInfo.getDuration() * rate);
        fragment.seekBar.setTimeBubble((int) fragment.currentPosition);
    }
}
