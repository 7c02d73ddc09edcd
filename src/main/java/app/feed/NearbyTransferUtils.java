/*
 * Static lookups for nearby transfer helpers. getTransfer returns the current NearbyQrcodePage
 * from its holder, but returns null and releases the holder when the protection service reports
 * protection is on. getP2pManager asks for initialization when needed and returns the manager only
 * if it is initialized.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager;

public final class NearbyTransferUtils {
    public static NearbyQrcodePage getTransfer() {
        // While protected, a holder with a live session is released and null is returned. Null is
        // also returned when there is nothing to release.
        if (ProtectionServiceImpl.getInstance().isProtected()) {
            SessionHolder holder = NearbyQrcodePage.Companion.getLogger();
            if (holder != null) {
                holder.refresh();
                if (holder.session != null) {
                    NearbyQrcodePage.Companion.getLogger().release();
                    return null;
                }
            }
            return null;
        }

        SessionHolder holder = NearbyQrcodePage.Companion.getLogger();
        if (holder != null) {
            holder.refresh();
            return (NearbyQrcodePage) holder.session;
        }

        return null;
    }

    public static UserInfo getTransferHelper() {
        NearbyQrcodePage transfer = getTransfer();
        return transfer != null ? transfer.getQrcodeState() : null;
    }

    public static NearbyP2pManager getP2pManager() {
        if (!NearbyP2pManager.initialized) {
            DelayedHandler.runOnMainThread(StringTable.get(790));
        }
        // initialized is read again after the request, so the instance is returned only if
        // initialization has already finished; otherwise the result is null.
        return NearbyP2pManager.initialized ? NearbyP2pManager.INSTANCE : null;
    }
}
