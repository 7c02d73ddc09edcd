/*
 * Links login events to the feed fragment's player: onPlay pauses the current player and onPause
 * resumes playback, both through the controller's feed fragment.
 */
package app.feed;

public final class LoginFeedPlaybackListener implements LoginListener {
    public FeedPlaybackListener controller;

    public LoginFeedPlaybackListener(FeedPlaybackListener feedPlaybackListener) {
        this.controller = feedPlaybackListener;
    }

    @Override
    public final void onPlay() {
        this.controller.feedFragment.pauseCurrentPlayer();
    }

    @Override
    public final void onPause() {
        this.controller.feedFragment.resumePlay();
    }
}
