package app.feed;

/**
 * Recording shares the video decoder with the feed's player: once recording ran, the feed
 * releases its player when it resumes.
 */
public final class FeedRecordListener implements RecordStartCallback {
    public final AbsFeedFragment fragment;

    public FeedRecordListener(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void perform() {
        PlayerInitState.pendingRelease = true;
    }
}
