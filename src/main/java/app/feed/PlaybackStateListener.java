/*
 * Callback through which MediaPlayerHelper reports a numeric state together with its current tag.
 */
package app.feed;

public interface PlaybackStateListener {
   void onStateChanged(int state, Object tag);
}
