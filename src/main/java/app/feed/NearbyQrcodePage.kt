/*
 * Runs nearby P2P for the QR code page. It builds shared state from the source, registers a status
 * observer on the event bus and calls refresh once on creation. refresh starts advertising and
 * re-attaches the scanner listener only when discovery is allowed and enabled, all permissions are
 * granted, Bluetooth is on and connections are not blocked. In every other case it stops nearby
 * P2P.
 */
package app.feed

import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager

class NearbyQrcodePage(var source: String) {
    /**
     * The same state instance is passed to the monitor and the components below.
     */
    val qrcodeState = UserInfo(source)
    @JvmField val permissionChecker = NearbyBluetoothMonitor(qrcodeState)
    @JvmField val p2pState = NearbyComponents(qrcodeState)
    @JvmField val statusObserver = TypeSwitchedJsEventHandler(this, 32)

    init {
        EventBus.register("nearby_qrcode_page_status", statusObserver)
        refresh()
    }

    fun refresh() {
        if (UserInfo.isDiscoveryAllowed(qrcodeState) && qrcodeState.isDiscoveryEnabled() && UserInfo.hasAllPermissions() && BluetoothSupport.isEnabled()) {
            // A blocked connection stops P2P even when every other condition holds.
            if (qrcodeState.isConnectionBlocked()) {
                NearbyBluetoothMonitor.stopNearbyP2p()
                return
            }
            permissionChecker.startAdvertising()
            // Re-register the listener so the P2P manager starts from a clean state
            NearbyP2pManager.removeListener(p2pState.scanner)
            NearbyP2pManager.addListener(p2pState.scanner)
            return
        }
        NearbyBluetoothMonitor.stopNearbyP2p()
    }

    companion object {
        /**
         * Created once with the companion, and null when the nearby transfer setting is off.
         */
        val logger = if (NearbyTransferSetting.isEnabled()) NearbyQrcodeCache("") else null
    }
}
