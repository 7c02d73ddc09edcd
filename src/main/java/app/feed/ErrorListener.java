package app.feed;

/**
 * What a player is told its errors through (TTVideoPlayer.setErrorListener keeps it on its
 * buffering stage). No call on it is made in this tree.
 */
public interface ErrorListener {
}
