/*
 * Forwards publish pause and resume to the host fragment: pause stops the current player, and
 * resume restarts playback.
 */
package app.feed;

public final class FeedPlaybackPauseListener implements PublishCallback {
    public AbsFeedFragment host;

    public FeedPlaybackPauseListener(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void onPause() {
        host.pauseCurrentPlayer();
    }

    @Override
    public final void onResume() {
        host.resumePlayback();
    }
}
