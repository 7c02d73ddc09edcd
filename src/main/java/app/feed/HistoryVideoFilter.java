/*
 * Limits "history_video" items to those whose transmissionCount is at most the configured
 * f2fCountOfShareLimit. A count equal to the limit still passes, and items of any other or null
 * source type always pass.
 */
package app.feed;

public final class HistoryVideoFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        String sourceType = offlineAwemeItem.sourceType;
        if (sourceType != null) {
            int hashCode = sourceType.hashCode();

            if (hashCode == -693396208 && sourceType.equals("history_video")) {
                return offlineAwemeItem.transmissionCount <= OfflineModeConfigProvider.getConfig().f2fCountOfShareLimit;
            }
        }

        return true;
    }
}
