package app.feed;

public final class NearbyShareFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 102;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        String sourceType = offlineAwemeItem.sourceType;
        // Nearby-share items pass if never used or if shared within the nearby-share read timeout (hours). For example,
        // 24 hours is 86,400,000 ms.
        if (sourceType != null && sourceType.hashCode() == 277070367 && sourceType.equals("nearby_share")) {
            return offlineAwemeItem.usageCount == 0 || System.currentTimeMillis() - offlineAwemeItem.shareTime <= ((long) OfflineModeConfigProvider.getConfig().f2fTimeoutHoursOfNearbyShareRead) * 3600000L;
        }

        // Other items pass while downloaded within the history-video timeout (days). The long cast keeps the
        // day-to-ms product from overflowing int.
        return System.currentTimeMillis() - offlineAwemeItem.downloadTime <= ((long) OfflineModeConfigProvider.getConfig().f2fTimeoutDaysOfHistoryVideo) * 86400000L;
    }
}
