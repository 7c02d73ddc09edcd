package app.feed;

/**
 * Feed player state hooks: the feed is resumed or paused, and the player is locked or unlocked.
 */
public interface FeedPlayerStateCallback {
    void onResume();

    void onPause();

    void lockPlayer();

    void unlockPlayer();
}
