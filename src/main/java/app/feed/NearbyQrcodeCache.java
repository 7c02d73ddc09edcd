/*
 * Caches one NearbyQrcodePage per key through SessionHolder, and creates none while
 * ProtectionServiceImpl reports a restriction. Releasing a page undoes its registrations: its P2P
 * callback, nearby P2P itself, the permission checker's foreground observer and broadcast
 * receiver, and its status observer.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager;

public final class NearbyQrcodeCache extends SessionHolder {

    public NearbyQrcodeCache(String key) {
        super(key, 1);
    }

    @Override
    public Object create(String key) {
        return !ProtectionServiceImpl.getInstance().isRestricted() ? new NearbyQrcodePage(key) : null;
    }

    @Override
    public void release(Object d) {
        NearbyQrcodePage page = (NearbyQrcodePage) d;
        if (page != null) {
            NearbyP2pManager.removeCallback(page.p2pState.callback);
            NearbyBluetoothMonitor permissionChecker = page.permissionChecker;
            NearbyBluetoothMonitor.stopNearbyP2p();
            ActivityTracker.foregroundObservers.remove(permissionChecker.enabled);
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, so each page must be released only once.
            AppEnvironmentHolder.application.unregisterReceiver(permissionChecker.receiver);
            EventBus.removeObserver("nearby_qrcode_page_status", page.statusObserver);
        }
    }
}
