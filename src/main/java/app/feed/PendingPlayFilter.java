/*
 * Passes items that were played in offline mode but not finished there, at priority 2.
 */
package app.feed;

public final class PendingPlayFilter implements TaskFilter {
    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean accepts(OfflineAwemeItem offlineAwemeItem) {
        return offlineAwemeItem.isPlayedInOffline && !offlineAwemeItem.isFinishedInOffline;
    }
}
