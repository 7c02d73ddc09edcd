package app.feed;

/**
 * Whether an ad presenter's play tracking is on (FeedAdPresenter.enabledFlag). The first frame of
 * an ad's first show turns it on directly; later first frames start it again.
 */
public final class AdEnabledFlag {
    public boolean enabled;

    public void start() {
        enabled = true;
    }
}
