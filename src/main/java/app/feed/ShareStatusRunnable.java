/*
 * Shared runnable that resolves the share URL and records it as a view through PanelLauncher's
 * tracker.
 */
package app.feed;

public final class ShareStatusRunnable implements Runnable {
    public static final ShareStatusRunnable INSTANCE = new ShareStatusRunnable();

    @Override
    public final void run() {
        PanelLauncher.holder.getTracker().trackView(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.SHARE));
    }
}
