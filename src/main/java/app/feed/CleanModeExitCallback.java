package app.feed;

/**
 * Handed to the clean-mode card when FeedAdPresenter leaves clean mode without a clean-mode
 * controller: when the card starts its exit, the ad layer hidden on entry (made INVISIBLE by
 * enterCleanMode) is shown again and, if the exit asked for it, the web video paused on entry
 * resumes.
 */
public final class CleanModeExitCallback implements AdPlayStateListener {
    public final FeedAdPresenter presenter;
    public final boolean resumeVideo;

    public CleanModeExitCallback(FeedAdPresenter presenter, boolean resumeVideo) {
        this.presenter = presenter;
        this.resumeVideo = resumeVideo;
    }

    @Override
    public final boolean canStart() {
        return presenter.adLayer != null;
    }

    @Override
    public final void onStart() {
        presenter.adLayer.setVisibility(android.view.View.VISIBLE);
        if (resumeVideo) {
            FeedAdPresenter.resumeWebVideo();
        }
    }
}
