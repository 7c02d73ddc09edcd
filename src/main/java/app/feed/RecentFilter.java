/*
 * Passes items downloaded no more than timeoutCommon days ago. For example, 7 days allows
 * 604,800,000 ms since downloadTime.
 */
package app.feed;

public final class RecentFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 3;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        return System.currentTimeMillis() - offlineAwemeItem.downloadTime <= ((long) OfflineModeConfigProvider.getConfig().timeoutCommon) * 86400000L;
    }
}
