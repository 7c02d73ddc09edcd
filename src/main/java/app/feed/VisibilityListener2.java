package app.feed;

public final class VisibilityListener2 implements PublishCallback {
    public AbsFeedFragment host;

    public VisibilityListener2(AbsFeedFragment host) {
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
