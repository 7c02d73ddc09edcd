package app.feed;

/**
 * Control for a player: check playback, start it, seek.
 */
public interface PlaybackControl
{
    boolean isPlaying();

    void play();

    void seekTo( float timeMs );
}
