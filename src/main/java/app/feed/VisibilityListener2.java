package app.feed;

public final class VisibilityListener2 implements PublishCallback {
    public FeedListPresenter host;

    public VisibilityListener2(FeedListPresenter host) {
        this.host = host;
    }

    /**
     * Pause pauses the current player; resume resumes playback.
     */
    @Override
    public final void onPause() {
        host.pauseCurrentPlayer();
    }

    @Override
    public final void onResume() {
        host.resumePlayback();
    }
}
