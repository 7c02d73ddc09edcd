package app.feed;

/**
 * onPlay pauses the feed fragment's current player and onPause resumes it.
 */
public final class PlaybackListener3 implements LoginListener {
    public FeedPlaybackListener controller;

    public PlaybackListener3(FeedPlaybackListener feedPlaybackListener) {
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
