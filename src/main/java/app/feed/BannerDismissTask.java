/*
 * Delayed task that dispatches the dismiss-banner event unless the banner was shown again less
 * than 2.9 seconds ago.
 */
package app.feed;

public final class BannerDismissTask implements Runnable {
    public static final BannerDismissTask INSTANCE = new BannerDismissTask();

    @Override
    public final void run() {
        // Example: shown at t=0 and again at t=1000. The first task runs at t=3000, sees 2000 <
        // 2900, and returns, leaving the dismissal to the later task.
        if (System.currentTimeMillis() - ShareDownloadBanner.lastShownTime < 2900L) {
            return;
        }

        ListenerRegistry.INSTANCE.getDispatcher().dispatchEvent(new KeyValuePair("dismiss_share_download_banner", null));
    }
}
