package app.feed;

/**
 * Playback control: pause, play, and whether playback is running.
 */
public interface PlayerControl2 extends BaseApi {
    void pause();

    boolean isPlaying();

    void play();
}
