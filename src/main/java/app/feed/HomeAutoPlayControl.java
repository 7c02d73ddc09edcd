/*
 * Declares pausing, starting and querying playback for the home feed's auto-play.
 */
package app.feed;

public interface HomeAutoPlayControl extends BaseApi {
    void pause();

    boolean isPlaying();

    void play();
}
