/*
 * Claims nearby transfer pairing URLs and QR scan URLs. Pairing starts from the primary activity
 * with enter_from defaulting to empty, and returns true even when no activity exists. Scan paths
 * need an activity, taken from the context or else the foreground, and return false without one.
 */
package app.feed

import android.content.Context
import android.net.Uri

class NearbyTransferInterceptor : UrlInterceptor {
    override fun onIntercept(context: Context, url: String, param: Int?): Boolean {
        val path = SchemeRouter.instance.parsePath(url)
        if (path == "//nearby_transfer/pair") {
            val enterFrom =
                Uri.parse(url).getQueryParameter("enter_from")
                    ?: ""
            ActivityTracker.instance.primaryActivity?.let {
                NearbyNavigator.startPairingIfAllowed(it, enterFrom)
            }
            return true
        }
        if (path == "//qrcode/scan" || path == "//nearby_transfer/qrcode/scan") {
            // The QR code scanner, or the nearby transfer one, opens from the foreground activity.
            val activity = context as? android.app.Activity ?: ActivityTracker.instance.primaryActivity ?: return false
            ScanPageLauncher(path, url, activity, context).invoke()
            return true
        }
        return false
    }
}
