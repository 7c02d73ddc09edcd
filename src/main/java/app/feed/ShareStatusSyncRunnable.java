/*
 * Shared runnable that does the same as ShareStatusRunnable: it resolves the share URL and passes
 * it to the tracker's trackView.
 */
package app.feed;

public final class ShareStatusSyncRunnable implements Runnable {
    public static final ShareStatusSyncRunnable INSTANCE = new ShareStatusSyncRunnable();

    @Override
    public final void run() {
        PanelLauncher proxyConfig = PanelLauncher.holder.getTracker();
        proxyConfig.trackView(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.SHARE));
    }
}
