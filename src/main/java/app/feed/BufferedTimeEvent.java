package app.feed;

/**
 * Player event "buffered time": the position (ms) the video is buffered up to, and how much is
 * buffered ahead of the playing position (ms).
 */
public final class BufferedTimeEvent {
    public final long bufferedPosition;
    public final int bufferedDuration;

    public BufferedTimeEvent(long bufferedPosition, int bufferedDuration) {
        this.bufferedPosition = bufferedPosition;
        this.bufferedDuration = bufferedDuration;
    }
}
