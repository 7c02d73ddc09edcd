package app.feed;

import java.util.List;

/**
 * A page that plays the feed's current video: consent lifecycle changes resume or pause its
 * player, and action listeners registered with it hear of the user's actions on the video.
 */
public interface FeedPlayerHost {
    void resumeCurrentPlayer();

    void pauseCurrentPlayer();

    List<ActionListener> getActionListeners();
}
