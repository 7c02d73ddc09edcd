package app.feed;

/**
 * Drag callbacks of a seek bar with a time bubble. rate is the thumb position from 0 to 1:
 * onSeeking follows the drag, onSeekEnd comes once when it is released.
 */
public interface BubbleSeekListener {
    void onSeeking(float rate);

    void onSeekEnd(float rate);
}
