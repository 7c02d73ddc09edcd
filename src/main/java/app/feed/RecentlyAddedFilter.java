package app.feed;

public final class RecentlyAddedFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 11;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        // Requires passCheckStatus 1 and a last verification no older than timeout_without_verification
        // days.
        return offlineAwemeItem.passCheckStatus == 1 && System.currentTimeMillis() - offlineAwemeItem.lastVerifyTime <= ((long) OfflineModeConfigProvider.getConfig().timeoutWithoutVerification) * 86400000L;
    }
}
