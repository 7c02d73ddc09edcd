/*
 * Forwards the marketplace entry view's search callbacks to its permissionChangeListener and does
 * nothing while that listener is null: onChanged goes to onTitleChanged, onSelected to
 * onDescriptionChanged and onCancelled to onLocationChanged.
 */
package app.feed;

public final class MarketplaceEntryFieldListener implements MarketplaceSearchListener {
    public MarketplaceEntryView host;

    public MarketplaceEntryFieldListener(MarketplaceEntryView host) {
        this.host = host;
    }

    @Override
    public final void onChanged(String value) {
        // The listener is read at each call, so one set on the host later is still used.
        PermissionChangeListener l = this.host.permissionChangeListener;
        if (l != null) {
            l.onTitleChanged(value);
        }
    }

    @Override
    public final void onSelected(String value) {
        PermissionChangeListener l = this.host.permissionChangeListener;
        if (l != null) {
            l.onDescriptionChanged(value);
        }
    }

    @Override
    public final void onCancelled(String value) {
        PermissionChangeListener l = this.host.permissionChangeListener;
        if (l != null) {
            l.onLocationChanged(value);
        }
    }
}
