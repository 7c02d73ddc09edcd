/*
 * Single-method callback for something that can pause its playback.
 */
package app.feed;

public interface AdPausable {
    void pausePlay();
}
