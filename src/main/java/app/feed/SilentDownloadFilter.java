/*
 * Passes an item while its usageCount is below a reuse threshold chosen by source type.
 * "history_video" items use baseCountOfReuseHistoryVideo, raised by 2 when fully cached or else by
 * 1 when finished. Every other or null type uses baseCountOfReuseSilentDownload.
 */
package app.feed;

public final class SilentDownloadFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        String sourceType = offlineAwemeItem.sourceType;
        int minUsageCount;
        if (sourceType != null) {
            int hashCode = sourceType.hashCode();
            if (hashCode != -1343130318) {
                if (hashCode == -693396208 && sourceType.equals("history_video")) {
                    minUsageCount = OfflineModeConfigProvider.getConfig().baseCountOfReuseHistoryVideo;
                    // With a base of 3, a fully cached history video has threshold 5 and passes up
                    // to usageCount 4. A finished but not fully cached one passes up to 3.
                    if (OfflineModeHelper.isFullyCached(offlineAwemeItem)) {
                        minUsageCount += 2;
                    } else if (offlineAwemeItem.isFinished) {
                        minUsageCount += 1;
                    }
                } else {
                    minUsageCount = OfflineModeConfigProvider.getConfig().baseCountOfReuseSilentDownload;
                }
            } else if (sourceType.equals("silent_download")) {
                minUsageCount = OfflineModeConfigProvider.getConfig().baseCountOfReuseSilentDownload;
            } else {
                minUsageCount = OfflineModeConfigProvider.getConfig().baseCountOfReuseSilentDownload;
            }
        } else {
            minUsageCount = OfflineModeConfigProvider.getConfig().baseCountOfReuseSilentDownload;
        }

        return offlineAwemeItem.usageCount < minUsageCount;
    }
}
