/*
 * When connectivity monitoring stops and the offline manager allows a banner, the backup store is
 * stopped if the feed has loaded and started otherwise. onStart does nothing, and a null store is
 * skipped.
 */
package app.feed;

public final class TabBadgeUpdater implements NetworkConnectivityListener {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        if (OfflineModeManager.INSTANCE.canShowBanner()) {
            if (ColdBootState.feedLoaded) {
                Refreshable refreshable = OfflineStoreHolder.backupStore;
                if (refreshable != null) {
                    refreshable.stop();
                }
            } else {
                Refreshable refreshable2 = OfflineStoreHolder.backupStore;
                if (refreshable2 != null) {
                    refreshable2.start();
                }
            }
        }
    }
}
