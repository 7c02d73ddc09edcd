/*
 * Callback pair for playback starting and pausing; neither method receives arguments.
 */
package app.feed;

public interface PlaybackListener {

    void onPlay();

    void onPause();
}
