/*
 * Singleton observer run on each download status change. It clears the current aweme when the
 * state is NONE, asks the current feed to inflate its download banner, and notifies the banner
 * manager. It removes delayed messages 1 to 8 when a download enters PROGRESS. On SUCCESS or
 * FAILED it schedules a delayed message whose id encodes where the user is: in the background, on
 * the feed with an ad aweme, on the feed otherwise, or off the feed.
 */
package app.feed;

public final class DownloadStatusObserver<T> implements ChangeListener {
    public static final DownloadStatusObserver INSTANCE = new DownloadStatusObserver<>();
    /**
     * Alias of INSTANCE; both names refer to the same object.
     */
    public static final DownloadStatusObserver instance = INSTANCE;

    @Override
    public final void onChanged(Object state) {
        // state == ProcessState.NONE
        if (state == ProcessState.NONE) {
            // Only the state argument is tested here; every later check reads
            // DownloadContext.status instead.
            DownloadContext.currentAweme = null;
        }

        // Banner inflation is skipped when no feed fragment is current.
        AbsFeedFragment presenter = FeedPageHolder.getCurrentFeed();
        if (presenter != null) {
            presenter.inflateDownloadBanner();
        }

        BannerManagerProvider.getBannerManager().onStatusChanged(PlayerChangeType.STATUS_CHANGE);
        BannerManagerProvider.getBannerManager();

        // state == ProcessState.PROGRESS
        if (DownloadContext.status.getState() == ProcessState.PROGRESS) {
            // Entering PROGRESS removes pending messages 1 to 8, so a result message queued for an
            // earlier download is not delivered during this one.
            DelayedMessenger messenger = DelayedMessenger.instance;
            messenger.handler.removeMessages(1);
            messenger.handler.removeMessages(2);
            messenger.handler.removeMessages(3);
            messenger.handler.removeMessages(4);
            messenger.handler.removeMessages(5);
            messenger.handler.removeMessages(6);
            messenger.handler.removeMessages(7);
            messenger.handler.removeMessages(8);
        }

        // Message ids as success/failure: background 7/8, active feed with an ad aweme 3/4, active
        // feed otherwise 1/2, inactive feed 5/6.
        if (ActivityTracker.background) {
            // state == ProcessState.SUCCESS
            if (DownloadContext.status.getState() == ProcessState.SUCCESS) {
                DelayedMessenger delayedMessenger = DelayedMessenger.instance;
                delayedMessenger.scheduleMessage(7);
            }

            // state == ProcessState.FAILED
            if (DownloadContext.status.getState() == ProcessState.FAILED) {
                DelayedMessenger delayedMessenger2 = DelayedMessenger.instance;
                delayedMessenger2.scheduleMessage(8);
            }
        } else {
            if (FeedPageHolder.isFeedPage()) {
                // Ad status comes from DownloadContext.aweme here, while the progress observer
                // checks progressAweme.
                if (AwemeOwnerChecker.isAdAweme(DownloadContext.aweme)) {
                    // state == ProcessState.SUCCESS
                    if (DownloadContext.status.getState() == ProcessState.SUCCESS) {
                        DelayedMessenger delayedMessenger3 = DelayedMessenger.instance;
                        delayedMessenger3.scheduleMessage(3);
                    }

                    // state == ProcessState.FAILED
                    if (DownloadContext.status.getState() == ProcessState.FAILED) {
                        DelayedMessenger delayedMessenger4 = DelayedMessenger.instance;
                        delayedMessenger4.scheduleMessage(4);
                    }

                } else {
                    // state == ProcessState.SUCCESS
                    if (DownloadContext.status.getState() == ProcessState.SUCCESS) {
                        // For example, a foreground SUCCESS on the feed page for a non-ad aweme
                        // reaches this point and schedules message 1.
                        DelayedMessenger delayedMessenger5 = DelayedMessenger.instance;
                        delayedMessenger5.scheduleMessage(1);
                    }

                    // state == ProcessState.FAILED
                    if (DownloadContext.status.getState() == ProcessState.FAILED) {
                        DelayedMessenger delayedMessenger6 = DelayedMessenger.instance;
                        delayedMessenger6.scheduleMessage(2);
                    }
                }
            } else {
                // state == ProcessState.SUCCESS
                if (DownloadContext.status.getState() == ProcessState.SUCCESS) {
                    DelayedMessenger delayedMessenger7 = DelayedMessenger.instance;
                    // Off the feed page the aweme's ad status is never checked.
                    delayedMessenger7.scheduleMessage(5);
                }

                // state == ProcessState.FAILED
                if (DownloadContext.status.getState() == ProcessState.FAILED) {
                    DelayedMessenger delayedMessenger8 = DelayedMessenger.instance;
                    delayedMessenger8.scheduleMessage(6);
                }
            }
        }
    }
}
