/*
 * Routes users into the nearby-sharing flows by building scheme or Lynx URLs with tracking
 * parameters and passing them to SchemeRouter. startPairingIfAllowed is the gatekeeper. Until the
 * landing page is entered, it may show an introduction panel. Once all permissions and radios are
 * ready, it opens either the scan page or the pairing activity. Otherwise it shows a permissions
 * panel. The other methods open the scan, transfer and QR code pages, and the free-videos feed
 * with an analytics event.
 */
package app.feed


import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import com.ss.android.ugc.aweme.nearby.pair.view.NearbyPairActivity
import com.ss.android.ugc.aweme.profile.model.User

object NearbyNavigator {

    /**
     * startPairingIfAllowed calls this with enterMethod "auto".
     */
    fun openScanPage(context: Context, enterFrom: String, enterMethod: String) {
        val scanUrl = "aweme://nearby_transfer/qrcode/scan".toUri().buildUpon()
            .appendQueryParameter("enter_from", enterFrom)
            .appendQueryParameter("enter_method", enterMethod)
            .build()
        SchemeRouter.open(
            context = context,
            uri = scanUrl.toString(),
            extra = null as Bundle?,
            key = null as String?
        )
    }

    fun openTransferPage(target_uid: String, transfer_id: String, enterFrom: String) {
        // A uid that fails normalization becomes an empty parameter rather than stopping
        // navigation. The account uid falls back to empty the same way.
        val targetUid = UserIdUtils.normalizeUid(target_uid) ?: ""
        // resolveUrl must return a value for this key, or !! throws.
        val url = LynxUrlResolver.resolveUrl(UrlKey.NEARBY_SHARE_TRANSFER)!!.toUri()
            .buildUpon()
            .appendQueryParameter("target_uid", targetUid)
            .appendQueryParameter("transfer_id", transfer_id)
            .appendQueryParameter("enter_from", enterFrom)
            .appendQueryParameter("uid", AccountServiceDelegate.instance.getUid() ?: "").build()
            .toString()
        SchemeRouter.open(url)
    }

    /**
     * Opens the For You feed first, then logs the return-guide event. The dataParams entries are
     * added after the three fixed keys.
     */
    @JvmStatic
    fun openFreeVideosFeed(enterMethod: String, dataParams: Map<String, String>) {
        SchemeRouter.open("aweme://feed?extra_push_tab=0&top_tab=FORYOU")
        val builder = EventParams()
        builder.put("enter_from", "data_free_videos")
        builder.put("enter_method", enterMethod)
        builder.put("action_type", "click_button")
        dataParams.forEach {
            builder.put(it.key, it.value)
        }
        AppLogEventTracker.logMap("free_videos_return_guide", builder.params)
    }

    /**
     * Returns true only after opening the scan page or the pairing activity. Every panel path and
     * every early exit returns false.
     */
    @JvmStatic
    fun startPairingIfAllowed(context: Context, enterFrom: String): Boolean {
        if (TransferServiceProxy.INSTANCE.isEnabled()) return false
        val transfer = NearbyTransferUtils.getTransferHelper() ?: return false
        // A missing or false landing flag makes the introduction panel take priority. A missing
        // timestamp counts as 0, so the 86,400,000 ms check passes on the first call.
        if (transfer.preferences.getParam("has_enter_landing_page") != true) {
            val t = transfer.preferences.getParam("show_intro_pop_up_timestamp") as? Number
            // Show the introduction at most once a day
            if (System.currentTimeMillis() - (t?.toLong() ?: 0L) > 24 * 60 * 60 * 1000) {
                HomePageServiceProxy.INSTANCE.showPanel(
                    PanelMode.ONE_OFF,
                    HalfScreenPanelType.OTHER,
                    LynxUrlResolver.resolveUrl(UrlKey.NEARBY_SHARE_INTRODUCE)!!.toUri().buildUpon()
                        .appendQueryParameter("enter_from", enterFrom)
                        .appendQueryParameter("uid", AccountServiceDelegate.instance.getUid() ?: "").build().toString(),
                    LoginRequestConfig(
                        panelStyle = 8,
                        scene = 408,
                        isCacheable = true,
                        panelType = HalfScreenPanelType.OTHER,
                        panelUrlKey = UrlKey.NEARBY_SHARE_INTRODUCE.value
                    ), null
                )
                // Showing the introduction ends this call, and no pairing starts.
                return false
            }
        }

        // Reached when the landing page was already entered or the introduction is not due.
        // Pairing needs every permission plus Bluetooth, location and Wi-Fi.
        if (UserInfo.hasAllPermissions() && BluetoothSupport.isEnabled() && LocationSupport.isEnabled() && WifiSupport.isEnabled()) {
            // Set before routing, so later calls skip the introduction branch even when the scan
            // page is chosen.
            transfer.preferences.setParam("has_enter_landing_page", true)
            // When discovery is not allowed for this helper, the user scans a QR code instead of
            // pairing.
            if (!UserInfo.isDiscoveryAllowed(transfer)) {
                openScanPage(context, enterFrom, "auto")
                return true
            }
            // Refreshes the transfer, if one exists, before the pairing activity starts.
            NearbyTransferUtils.getTransfer()?.refresh()
            context.startActivity(
                Intent(context, NearbyPairActivity::class.java).putExtra("enter_from", enterFrom)
            )
            return true
        }

        // Any missing permission or radio leads here. The permissions panel is shown and the call
        // reports false.
        HomePageServiceProxy.INSTANCE.showPanel(
            PanelMode.ONE_OFF,
            HalfScreenPanelType.OTHER,
            LynxUrlResolver.resolveUrl(UrlKey.NEARBY_SHARE_PERMISSIONS)!!.toUri().buildUpon()
                .appendQueryParameter("enter_from", enterFrom)
                .appendQueryParameter("uid", AccountServiceDelegate.instance.getUid() ?: "").build().toString(),
            LoginRequestConfig(
                panelStyle = 8,
                scene = 494,
                isCacheable = true,
                panelType = HalfScreenPanelType.OTHER,
                panelUrlKey = UrlKey.NEARBY_SHARE_PERMISSIONS.value
            ),
            null
        )
        return false
    }

    /**
     * Builds the QR code page URL from the current profile. uid and nickname are passed as they
     * are, even when null, while the avatar falls back to an empty string.
     */
    fun openQrcodePage(context: Context, enterFrom: String) {
        val user: User? = ProfileServiceProxy.INSTANCE.getUser(true)
        SchemeRouter.open(
            context = context,
            uri = LynxUrlResolver.resolveUrl(UrlKey.NEARBY_SHARE_QRCODE)!!
                .toUri().buildUpon().appendQueryParameter(
                    "enter_from",
                    enterFrom
                ).appendQueryParameter(
                    "uid",
                    user?.uid
                ).appendQueryParameter(
                    "avatar",
                    user?.avatarMedium?.urlList?.let {
                        // A null result here, or a null user or URL list, gives the empty avatar.
                        CollectionReadUtils.getOrNull(it, 0)
                    } ?: ""
                ).appendQueryParameter(
                    "nickname",
                    user?.nickname
                )
                .build().toString(),
            extra = null as Bundle?,
            key = null as String?
        )
    }
}
