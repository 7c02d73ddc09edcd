/*
 * Gives a track's URLs by index and its VideoStreamInfo.
 */
package app.feed;

public interface TrackSource {
    String urlAt(int i);
    VideoStreamInfo getVideoInfo();
}
